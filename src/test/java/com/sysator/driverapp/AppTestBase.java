package com.sysator.driverapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric creates PapAppDriverApp from the manifest before each test,
 * and each test gets its own stand-in server, which the app reaches through the
 * driverapp.apiBaseUrl setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    public static final String USERNAME = "anna@example.com";
    public static final String PASSWORD = "anna-pass-1";

    protected BackendServer server;

    protected PapAppDriverApp app;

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
}
