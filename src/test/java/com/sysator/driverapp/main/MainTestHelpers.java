package com.sysator.driverapp.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the tests of the main screen, the settings and the notifications share: the drawer as the
 * user works it, and the instances that the app's Dagger component provides.
 */
public final class MainTestHelpers {

    private MainTestHelpers() {
    }

    /** Opens the drawer as a swipe does and lets it settle. */
    public static void openDrawer(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        settle(main);
    }

    /** Opens the drawer, taps the item and waits until the drawer has closed. */
    public static void selectDrawerItem(MainActivity main, int itemId) {
        openDrawer(main);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle(main);
    }

    /**
     * Runs the main looper for a second and draws the screen at each frame, as the host does: the
     * drawer slides only while it is drawn.
     */
    public static void settle(MainActivity main) {
        final View screen = main.getWindow().getDecorView();
        final Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
    }

    /** The instance of the type that the app's Dagger component provides (its singletons). */
    public static <T> T provided(PapAppDriverApp app, Class<T> type) throws Exception {
        final Object component = app.getComponents();
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new AssertionError("The app's component provides no " + type.getName());
    }
}
