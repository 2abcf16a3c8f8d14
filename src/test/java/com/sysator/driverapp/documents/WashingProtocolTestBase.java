package com.sysator.driverapp.documents;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.inject.Provider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Takes a test from the login to the documents screen of a new washing protocol, as a driver does
 * (tours list FAB, washing protocol button of the reveal menu, typed trailer code), and takes
 * document pictures through the camera flow, with the test acting as the camera.
 */
public abstract class WashingProtocolTestBase extends AppTestBase {

    protected MainActivity main;

    /** The app's own instance of a local store service, taken from its Dagger component. */
    protected <T> T service(Class<T> type) throws Exception {
        Object components = app.getComponents();
        for (Field field : components.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(components)).get());
            }
        }
        fail("No provider of " + type);
        return null;
    }

    /** A view of the screen shown in the main activity. */
    protected <V extends View> V view(int id) {
        V view = shownFragment(main).getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    /** Taps the button of a reveal menu item. */
    protected void clickRevealItem(int itemId) {
        view(itemId).findViewWithTag("button").performClick();
        shownFragment(main);
    }

    /** Logs in, waits for the background loads and opens the documents of a washing protocol. */
    protected DocumentsFragment openWashingProtocol() throws Exception {
        loginAndWaitForLoads();
        return startWashingProtocol();
    }

    /** Logs in and waits until the tours and trailers are in the local store. */
    protected void loginAndWaitForLoads() throws Exception {
        giveTheDeviceACamera();
        main = login();
        final RouteLocalStoreService routes = service(RouteLocalStoreService.class);
        final TrailerLocalStoreService trailers = service(TrailerLocalStoreService.class);
        waitUntil("tours and trailers are loaded", () -> trailers.getFirstTrailerByValidation("TRL-502") != null
                && routes.getRouteNotUsedInInspection(StorageService.getUserId()) != null);
    }

    /** From the tours list, starts a washing protocol with trailer TRL-502. */
    protected DocumentsFragment startWashingProtocol() {
        view(R.id.start_route_button).performClick();
        clickRevealItem(R.id.document_scan_button);
        this.<EditText>view(R.id.trailer_validation_manual_input).setText("TRL-502");
        view(R.id.finish_scanning_button).performClick();

        assertTrue(shownFragment(main) instanceof DocumentsFragment);
        return (DocumentsFragment) shownFragment(main);
    }

    /** The document rows of the documents screen. */
    protected LinearLayout documentRows() {
        return view(R.id.documents_container);
    }

    /**
     * Taps the document row, takes its picture and saves it with the comment; returns the bytes
     * that the camera wrote.
     */
    protected byte[] takePicture(int row, String comment) throws Exception {
        documentRows().getChildAt(row).findViewById(R.id.document_name).performClick();
        byte[] picture = deliverCameraPicture();

        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAKEPICDIALOG");
        assertNotNull(dialog);
        ((EditText) dialog.getDialog().findViewById(R.id.takePictureComment)).setText(comment);
        dialog.getDialog().findViewById(R.id.takePictureSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picture;
    }

    /** The device has a camera and a camera app, and the driver has granted the permissions. */
    private void giveTheDeviceACamera() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The device's media store, which Robolectric lacks, as far as the host uses it when an app
     * of target SDK 28 hands the camera a file: Uri: the framework has the file scanned and gives
     * the camera the content: Uri of the scanned file instead; the camera writes through it.
     */
    private static class MediaScanner extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            files.add(new File(path));
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM,
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size()));
            return scanned;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Acts as the camera: writes a small JPEG to the EXTRA_OUTPUT of the capture request the app
     * started and returns RESULT_OK to it, as the host routes results.
     */
    private byte[] deliverCameraPicture() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the camera is started", request);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ParcelFileDescriptor file = app.getContentResolver().acquireContentProviderClient(output).openFile(output, "w");
        // closed through the stream: Robolectric can't close a ParcelFileDescriptor on this JDK
        try (OutputStream out = new FileOutputStream(file.getFileDescriptor())) {
            out.write(jpeg.toByteArray());
        }

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return jpeg.toByteArray();
    }
}
