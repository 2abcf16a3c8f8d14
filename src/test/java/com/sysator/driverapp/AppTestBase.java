package com.sysator.driverapp;

import android.Manifest;
import android.app.Activity;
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.inject.Provider;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric creates PapAppDriverApp from the manifest before each test,
 * and each test gets its own stand-in server, which the app reaches through the
 * driverapp.apiBaseUrl setting. The helpers work the app as a driver and its host do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    public static final String USERNAME = "anna@example.com";
    public static final String PASSWORD = "anna-pass-1";

    /** The tours that the data file assigns to the user of the login. */
    protected static final long WASHING_ROUTE_ID = 1001;
    protected static final long INSPECTION_ROUTE_ID = 1002;

    protected BackendServer server;

    protected PapAppDriverApp app;

    /** The main screen that loginAndWaitForLoads opened. */
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("driverapp.apiBaseUrl", server.getBaseUrl());
        app = (PapAppDriverApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric creates a new Application for each test but keeps static fields: the job
     * manager and the event bus of one test must not serve the next.
     */
    @After
    public void stopAppAndServer() throws Exception {
        JobManagerConfig.getJobManager().stop();
        setStatic(JobManagerConfig.class, "jobManager", null);
        setStatic(EventBus.class, "defaultInstance", null);
        server.stop();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, while jobs and calls run on their threads. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting until " + what);
    }

    /** Starts the launcher activity, as the host does. */
    protected LoginActivity startLoginActivity() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** How often, in this test, the crash reporting library was given the message to log. */
    protected static int crashLogs(String message) {
        int logs = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            if (item.throwable == null && message.equals(item.msg)) {
                logs++;
            }
        }
        return logs;
    }

    /** How often, in this test, the crash reporting library was given an exception of the type with the message. */
    protected static int crashReports(Class<? extends Throwable> type, String message) {
        int reports = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            if (type.isInstance(item.throwable) && message.equals(item.throwable.getMessage())) {
                reports++;
            }
        }
        return reports;
    }

    /** Waits for the activity that the given one starts, and runs it through its start. */
    protected static <T extends Activity> T startedActivity(final Activity from, Class<T> type) throws Exception {
        waitUntil(type.getSimpleName() + " is started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    protected static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with the username form and returns the main screen that the login opens. */
    protected MainActivity login() throws Exception {
        LoginActivity login = startLoginActivity();
        type(login, R.id.username_driver, USERNAME);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.email_sign_in_button);
        return startedActivity(login, MainActivity.class);
    }

    /** The fragment shown in the main screen's content frame. */
    protected static Fragment shownFragment(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A view of the fragment shown in the main screen. */
    protected <V extends View> V view(int id) {
        final Fragment fragment = shownFragment(main);
        assertNotNull(fragment);
        final V view = fragment.getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    protected String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** The app's own instance of a type that its Dagger component provides (its singletons). */
    protected <T> T service(Class<T> type) throws Exception {
        final Object components = app.getComponents();
        for (Field field : components.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(components)).get());
            }
        }
        throw new AssertionError("The app's component provides no " + type.getName());
    }

    /** The user's local tour with the server's route id, or null. */
    protected Route route(long routeId) throws Exception {
        return service(RouteLocalStoreDao.class).getByTourIdAndUserId(routeId, StorageService.getUserId());
    }

    /** The activity with that name (of any level) of the local tour's first call, or null. */
    protected com.sysator.driverapp.service.split.localstore.call.activity.Activity activity(long internalRouteId, String name)
            throws Exception {
        final Route route = service(RouteLocalStoreDao.class).getByInternalId(internalRouteId);
        final Call call = service(CallLocalStoreService.class).getByCallIdAndInternalRouteId(route.getFirstCallId(), internalRouteId);
        for (com.sysator.driverapp.service.split.localstore.call.activity.Activity activity : call.getActivities()) {
            if (name.equals(activity.getName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Logs in and waits until the loads that the login requests have filled the local store. The
     * tours list builds its reveal menu from the templates stored when it loads, which may precede
     * the template load: the driver opens the list again from the drawer.
     */
    protected MainActivity loginAndWaitForLoads() throws Exception {
        main = login();
        waitUntil("tours, trailers and templates are loaded", () ->
                route(WASHING_ROUTE_ID) != null && route(INSPECTION_ROUTE_ID) != null
                        && service(TrailerLocalStoreService.class).getFirstTrailerByValidation("TRL-501") != null
                        && !service(TemplateLocalStoreService.class).getAll().isEmpty());
        selectDrawerItem(main, R.id.nav_consignments);
        return main;
    }

    /**
     * Runs the main looper for a second and draws the screen at each frame, as the host does: the
     * drawer and the other animations advance only while the screen is drawn.
     */
    protected static void settle(Activity activity) {
        final View screen = activity.getWindow().getDecorView();
        final Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    /** Opens the drawer as a swipe does and lets it settle. */
    protected static void openDrawer(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        settle(main);
    }

    /** Opens the drawer, taps the item and waits until the drawer has closed. */
    protected static void selectDrawerItem(MainActivity main, int itemId) {
        openDrawer(main);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(main);
    }

    /** Opens the tours list's reveal menu with its button and taps the option. */
    protected static void chooseRevealOption(MainActivity main, int optionId) {
        click(main, R.id.start_route_button);
        clickRevealOption(main, optionId);
    }

    /** Taps an option of an open reveal menu: its listener sits on its child tagged "button". */
    protected static void clickRevealOption(MainActivity main, int optionId) {
        final View option = main.findViewById(optionId);
        assertNotNull(option);
        option.findViewWithTag("button").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the trailer code and confirms it, as a driver does without the scanner. */
    protected static void enterTrailer(MainActivity main, String code) {
        type(main, R.id.trailer_validation_manual_input, code);
        click(main, R.id.finish_scanning_button);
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

    /** Takes a small picture (see below). */
    protected static byte[] takePicture(MainActivity main, String comment) throws Exception {
        return takePicture(main, comment, 64, 48);
    }

    /**
     * Plays the camera for the capture request that the app started: writes a JPEG of that size to
     * the requested file and returns RESULT_OK; then types the comment into the picture dialog and
     * saves it. Returns the bytes that the camera wrote.
     */
    protected static byte[] takePicture(MainActivity main, String comment, int width, int height) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        final ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the camera is started", request);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        final Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Files.write(Paths.get(output.getPath()), jpeg.toByteArray());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        final Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAKEPICDIALOG")).getDialog();
        ((EditText) dialog.findViewById(R.id.takePictureComment)).setText(comment);
        dialog.findViewById(R.id.takePictureSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return jpeg.toByteArray();
    }

    /**
     * The device's media store, which Robolectric lacks, as far as the host uses it when an app
     * hands the camera a file: Uri: the host has the file scanned and gives the camera the Uri
     * that the scan answers, here the file's own Uri.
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
}
