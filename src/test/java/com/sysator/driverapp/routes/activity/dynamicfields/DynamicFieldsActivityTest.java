/*
 * Tests validation and saving of a dynamic-fields form opened from the task Documents and
 * equipment. openOdometerActivity starts the inspection, opens the activity and returns its
 * internal id. inputs and collect find the form's EditTexts and Spinners by walking the content
 * view depth-first, so their indexes follow layout order. Tapping start_route_button submits the
 * form. Invalid values must set the invalid_value error on their field and leave the activity
 * unfinished. Valid ones must finish it with result OK, save the values as JSON and open the next
 * activity.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.activity.RouteActivityFragment;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckFragment;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The dynamic fields activity "Odometer and load" (odometer: whole number, mandatory,
 * 0..2000000; tyre pressure: decimal, 6..10; check time; seal number behind a confirmation;
 * load securing: mandatory choice).
 */
public class DynamicFieldsActivityTest extends InspectionTestBase {

    private long openOdometerActivity() throws Exception {
        startInspection();
        clickText("Documents and equipment");
        clickText("Odometer and load");
        assertTrue(shownFragment(main) instanceof DynamicFieldsActivityFragment);
        assertEquals("Odometer and load", main.getTitle().toString());
        // The returned id is read under ACTIVITY_ID_KEY and later used to load the stored
        // Activity.
        return shownFragment(main).getArguments().getLong(RouteActivityFragment.ACTIVITY_ID_KEY);
    }

    /** The inputs of the fields in their order: odometer, tyre pressure, check time, seal number. */
    private List<EditText> inputs() {
        List<EditText> inputs = new ArrayList<>();
        collect(view(R.id.dynamicFieldsContent), EditText.class, inputs);
        return inputs;
    }

    /**
     * Adds matching views in depth-first, child-index order. It does not descend into a view that
     * itself matches, so views nested inside a match are not collected.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private void complete() {
        clickView(R.id.start_route_button);
    }

    @Test
    public void invalidValuesAreMarkedAndNothingIsSaved() throws Exception {
        long activityId = openOdometerActivity();
        List<EditText> inputs = inputs();
        EditText odometer = inputs.get(0);
        EditText tyrePressure = inputs.get(1);
        // The expected error text is read from resources, so the test follows any change of
        // wording.
        String invalid = main.getString(R.string.invalid_value);

        // mandatory value missing
        complete();
        assertEquals(invalid, String.valueOf(odometer.getError()));

        // not a whole number
        odometer.setError(null);
        odometer.setText("1.5");
        complete();
        assertEquals(invalid, String.valueOf(odometer.getError()));

        // above the maximum, and below the minimum
        odometer.setError(null);
        // 2000001 is one above the maximum of 2000000, so it must be rejected. 2000000 itself,
        // typed below, must be accepted.
        odometer.setText("2000001");
        complete();
        assertEquals(invalid, String.valueOf(odometer.getError()));

        odometer.setError(null);
        odometer.setText("2000000");
        // Tyre pressure is typed with a comma. 5,9 is below the minimum of 6 and must be rejected,
        // while the odometer at exactly its maximum now gets no error.
        tyrePressure.setText("5,9");
        complete();
        assertNull(odometer.getError());
        assertEquals(invalid, String.valueOf(tyrePressure.getError()));

        assertTrue(shownFragment(main) instanceof DynamicFieldsActivityFragment);
        Activity activity = service(ActivityLocalStoreService.class).getByInternalActivityId(activityId);
        // After four rejected submits the stored status must not be FINISHED.
        assertNotEquals(Long.valueOf(CallActivityStatus.FINISHED.getId()), activity.getStatusId());
    }

    @Test
    public void validValuesFinishTheActivity() throws Exception {
        long activityId = openOdometerActivity();
        List<EditText> inputs = inputs();
        inputs.get(0).setText("154200");
        // 8,5 lies within 6..10. The saved JSON must hold it as "8.5", with a dot.
        inputs.get(1).setText("8,5");
        List<Spinner> choices = new ArrayList<>();
        collect(view(R.id.dynamicFieldsContent), Spinner.class, choices);
        // The first Spinner collected takes selection 2, filling the mandatory choice. Check time
        // and seal number stay empty, so the form must accept them empty.
        choices.get(0).setSelection(2);

        complete();

        Activity activity = service(ActivityLocalStoreService.class).getByInternalActivityId(activityId);
        assertEquals(Long.valueOf(CallActivityStatus.FINISHED.getId()), activity.getStatusId());
        assertEquals(Long.valueOf(InspectionResultStatus.Type.OK.getId()), activity.getResultStatusId());
        assertTrue(activity.getSavingJson(), activity.getSavingJson().contains("\"154200\""));
        assertTrue(activity.getSavingJson(), activity.getSavingJson().contains("\"8.5\""));
        // the next activity of the task opens: the visual check of the lights
        assertTrue(shownFragment(main) instanceof VisualCheckFragment);
        // The next activity opens in the same screen: a VisualCheckFragment titled Lights.
        assertEquals("Lights", main.getTitle().toString());
    }
}
