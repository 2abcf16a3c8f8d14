package com.sysator.driverapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;
import com.sysator.driverapp.tour.trailer.TrailerValidationFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Base of the tests of an inspection: takes a test from the login to the trailer
 * validation and into a new inspection, the way a driver does (tours list FAB, inspection option
 * of the reveal menu, typed trailer code), and works the shown screen.
 */
public abstract class InspectionTestBase extends AppTestBase {

    /** The group view of the inspection that startInspection opened. */
    protected SplitDetailsGroupFragment overview;

    /** Logs in, waits for the background loads and opens the trailer validation of a new inspection. */
    protected void openTrailerValidation() throws Exception {
        loginAndWaitForLoads();
        chooseRevealOption(main, R.id.inspection_button);
        assertTrue(shownFragment(main) instanceof TrailerValidationFragment);
    }

    /** Starts an inspection of the tour INS-1002 with the trailer TRL-501 and shows its group view. */
    protected void startInspection() throws Exception {
        openTrailerValidation();
        enterTrailer(main, "TRL-501");
        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
        overview = (SplitDetailsGroupFragment) shownFragment(main);
    }

    protected long inspectionId() {
        return overview.getArguments().getLong("internalInspectionId");
    }

    /** The inspected tour's activity with that name, from the local store. */
    protected Activity activity(String name) throws Exception {
        final Activity activity = activity(overview.getArguments().getLong("internalRouteId"), name);
        assertNotNull("No activity " + name, activity);
        return activity;
    }

    /** Finishes the named activities as OK through the app's completion service. */
    protected void finishAsOk(String... names) throws Exception {
        for (String name : names) {
            service(ActivityCompletionLocalStoreService.class).finishActivityInspectionResultAsOk(
                    activity(name).getInternalId(), inspectionId(), System.currentTimeMillis());
        }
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
                final View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
