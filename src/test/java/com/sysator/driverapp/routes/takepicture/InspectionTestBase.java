package com.sysator.driverapp.routes.takepicture;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;
import com.sysator.driverapp.tour.trailer.TrailerValidationFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.time.Duration;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of an inspection's activities (jobs 16-20): reaches a new inspection through
 * the tours list and the trailer validation, finishes activities through the app's completion
 * service where a test needs only their end state, and plays the camera's part in the
 * take-picture flow.
 */
public abstract class InspectionTestBase extends AppTestBase {

    /** The overview of the inspection that startInspection opened. */
    protected SplitDetailsGroupFragment overview;

    /**
     * Logs in, opens a new inspection from the tours list's menu and validates trailer TRL-501;
     * returns the main screen, which then shows the inspection's activity cards.
     */
    protected MainActivity startInspection() throws Exception {
        final MainActivity main = login();
        final TemplateLocalStoreService templates = service(TemplateLocalStoreService.class);
        final TrailerLocalStoreService trailers = service(TrailerLocalStoreService.class);
        final RouteLocalStoreService routes = service(RouteLocalStoreService.class);
        waitUntil("tours, trailers and templates are loaded", () -> !templates.getAll().isEmpty()
                && trailers.getFirstTrailerByValidation("TRL-501") != null
                && routes.getRouteNotUsedInInspectionForTemplate(StorageService.getUserId(), 1L) != null);
        // the tours list builds its menu from the templates stored when it loads: reopen it from
        // the drawer
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        settle(main);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_consignments, 0);
        settle(main);

        click(main, R.id.start_route_button);
        // the reveal item's listener sits on its child tagged "button"
        main.findViewById(R.id.inspection_button).findViewWithTag("button").performClick();
        assertTrue(shownFragment(main) instanceof TrailerValidationFragment);
        type(main, R.id.trailer_validation_manual_input, "TRL-501");
        click(main, R.id.finish_scanning_button);
        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
        overview = (SplitDetailsGroupFragment) shownFragment(main);
        return main;
    }

    protected long inspectionId() {
        return overview.getArguments().getLong("internalInspectionId");
    }

    /** The inspected tour's activity with that name, from the local store. */
    protected Activity activity(String name) throws Exception {
        final long routeId = overview.getArguments().getLong("internalRouteId");
        final Route route = service(RouteLocalStoreDao.class).getByInternalId(routeId);
        final Call call = service(CallLocalStoreService.class).getByCallIdAndInternalRouteId(route.getFirstCallId(), routeId);
        for (Activity activity : call.getActivities()) {
            if (name.equals(activity.getName())) {
                return activity;
            }
        }
        throw new AssertionError("No activity " + name);
    }

    /** Finishes the named activities as OK through the app's completion service. */
    protected void finishAsOk(String... names) throws Exception {
        for (String name : names) {
            service(ActivityCompletionLocalStoreService.class).finishActivityInspectionResultAsOk(
                    activity(name).getInternalId(), inspectionId(), System.currentTimeMillis());
        }
    }

    /**
     * Runs the main looper for a second and draws each frame, as the host does: the drawer slides
     * only while it is drawn.
     */
    private static void settle(MainActivity main) {
        final View screen = main.getWindow().getDecorView();
        final Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    /** The app's own instance of a service, from its Dagger component. */
    protected <T> T service(Class<T> type) throws Exception {
        final Object components = app.getComponents();
        for (Field field : components.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(components)).get());
            }
        }
        throw new AssertionError("No provider of " + type);
    }

    /** Taps the text view in the shown fragment that shows that text (an activity's name). */
    protected static void clickText(MainActivity main, String text) {
        final View view = findText(shownFragment(main).getView(), text);
        assertNotNull(text + " is shown", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A device with a camera app, whose user allowed camera and storage. */
    protected void haveCamera() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * The device's media store, as far as the host uses it when an app of target SDK 28 hands the
     * camera a file: Uri: the host has the file scanned and gives the camera the Uri that the scan
     * answers, here the file's own Uri.
     */
    private static class MediaScanner extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            final Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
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
     * Plays the camera for the capture request that the app started: writes a picture to the
     * requested file and returns RESULT_OK; then types the comment into the picture dialog and
     * saves it. Returns the picture file.
     */
    protected static File takePicture(MainActivity main, String comment) throws Exception {
        final ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the camera is started", request);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        final Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        final Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        final Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAKEPICDIALOG")).getDialog();
        ((EditText) dialog.findViewById(R.id.takePictureComment)).setText(comment);
        dialog.findViewById(R.id.takePictureSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return new File(output.getPath());
    }
}
