package com.sysator.driverapp.tour;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.time.Duration;

import javax.inject.Provider;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the tour tests: the app's own local store services, the login with its loads, and
 * the controls of the tours list.
 */
public abstract class ToursTestBase extends AppTestBase {

    /** The tours that the data file assigns to the user of the login. */
    protected static final long WASHING_ROUTE_ID = 1001;
    protected static final long INSPECTION_ROUTE_ID = 1002;

    /** The app's own instance of a service, taken from its Dagger component. */
    protected <T> T service(Class<T> type) throws Exception {
        final Object components = app.getComponents();
        for (Field field : components.getClass().getDeclaredFields()) {
            if (Provider.class.equals(field.getType())
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(components)).get());
            }
        }
        throw new IllegalArgumentException("No provider of " + type);
    }

    /**
     * Logs in and waits until the loads that the login requests have filled the local store. The
     * reveal menu keeps the templates it was built with, so the tours list is then opened again
     * from the drawer.
     */
    protected MainActivity loginAndWaitForLoads() throws Exception {
        final MainActivity main = login();
        waitUntil("tours, trailers and templates are loaded", () ->
                route(WASHING_ROUTE_ID) != null && route(INSPECTION_ROUTE_ID) != null
                        && service(TrailerLocalStoreService.class).getFirstTrailerByValidation("TRL-501") != null
                        && !service(TemplateLocalStoreService.class).getAll().isEmpty());
        navigate(main, R.id.nav_consignments);
        return main;
    }

    /** Chooses the item in the drawer, which acts once the drawer has closed. */
    protected static void navigate(MainActivity main, int itemId) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        animate(main);
    }

    /** The user's local route with the server's route id, or null. */
    protected Route route(long routeId) throws Exception {
        return service(RouteLocalStoreDao.class).getByTourIdAndUserId(routeId, StorageService.getUserId());
    }

    /** Opens the reveal menu with the tours list's button and taps an option's button. */
    protected static void chooseRevealOption(MainActivity main, int optionId) {
        click(main, R.id.start_route_button);
        final View option = main.findViewById(optionId);
        assertNotNull(option);
        option.findViewWithTag("button").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Validates the trailer by typing its code, as a driver does without the scanner. */
    protected static void validateTrailer(MainActivity main, String code) {
        type(main, R.id.trailer_validation_manual_input, code);
        click(main, R.id.finish_scanning_button);
    }

    /** The list laid out, so that its rows exist as views. */
    protected static RecyclerView list(MainActivity main, int listId) {
        final RecyclerView list = main.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The row of the list whose text view shows the text, or null. */
    protected static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            final TextView view = list.getChildAt(i).findViewById(textId);
            if (text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static String text(View row, int textId) {
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /**
     * Lets a second of animations run. The host draws no frames of its own, so the window is
     * drawn here, as the device does, for the animations that advance while drawing.
     */
    protected static void animate(MainActivity main) {
        final Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(canvas);
        }
    }
}
