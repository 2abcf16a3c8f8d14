package com.sysator.driverapp.service.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.sysator.driverapp.framework.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

/**
 * The app's {@link ImageLoader}. Files and URLs are decoded by BitmapFactory on background threads
 * and the bitmaps kept in a small in-memory cache, keyed by path or URL, which {@link #resetCache()}
 * clears. Views are only touched on the main thread.
 */
public class ImageLoaderManager implements ImageLoader {

    private static final String TAG = "com.sysator.ImageLoaderManager";

    private static final int LOADING_THREADS = 2;

    /** An eighth of the memory the app may use, in bytes. */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    private static ImageLoaderManager instance;

    private final Context context;

    private final ExecutorService executor = Executors.newFixedThreadPool(LOADING_THREADS);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The image each view waits for. A recycled view gets a new entry, so a late result of its
     * former image is dropped instead of shown.
     */
    private final Map<ImageView, String> pendingLoads = new WeakHashMap<>();

    private ImageLoaderManager(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        Validate.notNull(context, "context is undefined");
        if (instance == null) {
            instance = new ImageLoaderManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Forgets every cached image, e.g. when another user logs in. */
    public static void resetCache() {
        CACHE.evictAll();
    }

    private Bitmap decode(String location) {
        try {
            InputStream imageStream = openStream(location);
            try {
                return BitmapFactory.decodeStream(imageStream);
            } finally {
                imageStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, String.format("Failure to load image %s", location), e);
            return null;
        }
    }

    /**
     * Shows the cached bitmap, or the placeholder until the bitmap is decoded in the background.
     * The placeholder stays when nothing can be decoded.
     */
    private void load(final String location, final ImageView imageView, @DrawableRes final int placeholder) {
        Bitmap cached = CACHE.get(location);
        if (cached != null) {
            pendingLoads.remove(imageView);
            imageView.setImageBitmap(cached);
            return;
        }

        pendingLoads.put(imageView, location);
        imageView.setImageResource(placeholder);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(location);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            CACHE.put(location, bitmap);
                        }
                        if (location.equals(pendingLoads.get(imageView))) {
                            pendingLoads.remove(imageView);
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            }
        });
    }

    /** A location without a scheme is a file path; http and https go to the network. */
    private InputStream openStream(String location) throws IOException {
        String scheme = Uri.parse(location).getScheme();
        if (scheme == null) {
            return new FileInputStream(location);
        } else if (scheme.equals("http") || scheme.equals("https")) {
            return new URL(location).openStream();
        } else {
            return context.getContentResolver().openInputStream(Uri.parse(location));
        }
    }

    private void showDrawable(ImageView imageView, @DrawableRes int drawable) {
        pendingLoads.remove(imageView);
        imageView.setImageResource(drawable);
    }

    @Override
    public void loadImage(File file, ImageView imageView, @DrawableRes int placeholder) {
        Validate.notNull(imageView, "imageView is undefined");
        if (file != null) {
            load(file.getAbsolutePath(), imageView, placeholder);
        } else {
            showDrawable(imageView, placeholder);
        }
    }

    @Override
    public void loadImage(String url, ImageView imageView, @DrawableRes int placeholder) {
        Validate.notNull(imageView, "imageView is undefined");
        if (StringUtils.isNotBlank(url)) {
            load(url, imageView, placeholder);
        } else {
            showDrawable(imageView, placeholder);
        }
    }

    @Override
    public void loadImageFromResource(ImageView imageView, @DrawableRes int drawable) {
        Validate.notNull(imageView, "imageView is undefined");
        showDrawable(imageView, drawable);
    }

    /** Drawable names hold no ':', so a value with a scheme is a URI. */
    @Override
    public void loadImageFromResourceOrUri(String uriOrResourceName, ImageView imageView, @DrawableRes int placeholder) {
        Validate.notNull(imageView, "imageView is undefined");
        if (StringUtils.isBlank(uriOrResourceName)) {
            showDrawable(imageView, placeholder);
        } else if (Uri.parse(uriOrResourceName).getScheme() != null) {
            load(uriOrResourceName, imageView, placeholder);
        } else {
            Integer drawable = Utils.getDrawableIdentifier(uriOrResourceName);
            showDrawable(imageView, drawable != null ? drawable : placeholder);
        }
    }
}
