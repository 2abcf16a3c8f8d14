package com.sysator.driverapp.framework.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang3.Validate;

/**
 * Loads pictures taken by the camera at a reduced size and upright, as their EXIF orientation
 * says. The URIs are file: URIs, as the camera writes its pictures to files: the orientation is
 * read from, and a resized picture written to, the URI's path.
 */
public class ImageSampler {

    private static final int JPEG_QUALITY = 90;

    /**
     * The largest power of two that keeps both sides at least as large as requested, e.g. 4000x3000
     * for 1024x1024 gives 2.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static BitmapFactory.Options decodeBounds(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            imageStream.close();
        }
        return options;
    }

    /** Degrees to turn the picture clockwise to show it upright. */
    private static int getRotationDegrees(Uri uri) throws IOException {
        ExifInterface exif = new ExifInterface(uri.getPath());
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Decodes the picture sampled down towards the requested size (at least that large, unless the
     * picture is smaller) and turned upright.
     */
    public static Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage, int reqWidth, int reqHeight)
            throws IOException {
        Validate.notNull(context, "context is undefined");
        Validate.notNull(selectedImage, "selectedImage is undefined");

        BitmapFactory.Options options = decodeBounds(context, selectedImage);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        Bitmap bitmap;
        InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
        try {
            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            imageStream.close();
        }
        if (bitmap == null) {
            throw new IOException("Unable to decode image " + selectedImage);
        }
        return rotate(bitmap, getRotationDegrees(selectedImage));
    }

    /**
     * Rewrites the picture as a JPEG when it is larger than the maximum size or not upright, so that
     * afterwards it fits in maxWidth x maxHeight, keeps its proportions and needs no rotation.
     * A picture that already fits and is upright stays untouched.
     */
    public static void resizeRotateAndSaveImageIfNecessary(Uri imageUri, Context context, int maxWidth, int maxHeight)
            throws IOException {
        Validate.notNull(imageUri, "imageUri is undefined");
        Validate.notNull(context, "context is undefined");

        BitmapFactory.Options bounds = decodeBounds(context, imageUri);
        int rotationDegrees = getRotationDegrees(imageUri);
        if (bounds.outWidth <= maxWidth && bounds.outHeight <= maxHeight && rotationDegrees == 0) {
            return;
        }

        Bitmap bitmap = handleSamplingAndRotationBitmap(context, imageUri, maxWidth, maxHeight);
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)),
                    true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        OutputStream outputStream = new FileOutputStream(imageUri.getPath());
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream)) {
                throw new IOException("Unable to save image " + imageUri);
            }
        } finally {
            outputStream.close();
            bitmap.recycle();
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }
}
