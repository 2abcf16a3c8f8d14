package com.sysator.driverapp.tour.trailer;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import javax.inject.Provider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Takes a test from the login to the trailer validation screen and into a started inspection, the
 * way a driver does: tours list FAB, inspection button of the reveal menu, typed trailer code.
 */
public abstract class InspectionTestBase extends AppTestBase {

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

    /** A view of the fragment shown in the main screen. */
    protected <V extends View> V view(int id) {
        Fragment fragment = shownFragment(main);
        assertNotNull(fragment);
        V view = fragment.getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    protected String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    protected void clickView(int id) {
        view(id).performClick();
        shownFragment(main);
    }

    /** Taps the clickable row or card around the text shown in the main screen's fragment. */
    protected void clickText(String text) {
        View view = findText(shownFragment(main).getView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shownFragment(main);
    }

    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in, waits for the background loads and opens the trailer validation of a new inspection. */
    protected void openTrailerValidation() throws Exception {
        final LoginActivity login = startLoginActivity();
        type(login, R.id.username_driver, USERNAME);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.email_sign_in_button);
        waitUntil("the main screen is started", () -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        main = controller.get();

        final TemplateLocalStoreService templates = service(TemplateLocalStoreService.class);
        final TrailerLocalStoreService trailers = service(TrailerLocalStoreService.class);
        final RouteLocalStoreService routes = service(RouteLocalStoreService.class);
        waitUntil("tours, trailers and templates are loaded", () -> !templates.getAll().isEmpty()
                && trailers.getFirstTrailerByValidation("TRL-501") != null
                && routes.getRouteNotUsedInInspectionForTemplate(StorageService.getUserId(), 1L) != null);
        // The tours list builds its menu from the templates stored when its content loads, which
        // may precede the template load: the driver leaves the app and comes back.
        controller.pause().resume();

        clickView(R.id.start_route_button);
        // the reveal item's listener sits on its child tagged "button"
        view(R.id.inspection_button).findViewWithTag("button").performClick();
        assertTrue(shownFragment(main) instanceof TrailerValidationFragment);
    }

    /** Types the trailer code and confirms it with the finish button. */
    protected void enterTrailer(String code) {
        this.<EditText>view(R.id.trailer_validation_manual_input).setText(code);
        clickView(R.id.finish_scanning_button);
    }

    /** Starts an inspection of the tour INS-1002 with the trailer TRL-501 and shows its group view. */
    protected void startInspection() throws Exception {
        openTrailerValidation();
        enterTrailer("TRL-501");
        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
    }
}
