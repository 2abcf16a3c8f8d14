/*
 * Drives the dynamic-fields activity screen. When field information arrives, it builds one input
 * component per field in the server's order and pre-fills it with a saved value that still passes
 * the type and range checks. Each component is wrapped in a caption or a confirmation checkbox and
 * added to the fragment's container. The component map is built only once, so later information
 * callbacks clear the previous container and add the same components again. On completion,
 * validateRouteActivityCompletion checks and converts every value.
 * completeSuccessfullyValidatedActivity then stores the values locally and either finishes the
 * activity at once or pops the fragment.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.EnumUtils;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.main.events.PopCurrentFragmentEvent;
import com.sysator.driverapp.routes.activity.RouteActivityPresenter;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.activity.dynamicfields.captioned.CaptionedComponentHelperIconsClickEvent;
import com.sysator.driverapp.routes.activity.dynamicfields.captioned.CaptionedComponentValue;
import com.sysator.driverapp.routes.activity.dynamicfields.confirmation.DynamicFieldCheckBoxedConfirmation;
import com.sysator.driverapp.routes.actual.json.RouteActivityInformationConverter;
import com.sysator.driverapp.service.images.ImageLoader;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityFinishState;
import com.sysator.driverapp.split.details.SplitDetailsFragment;
import com.sysator.driverapp.split.details.events.BackToFragmentEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import retrofit2.Call;

public class DynamicFieldsActivityPresenter extends RouteActivityPresenter<DynamicFieldsActivityFragment, DynamicFieldsCompletionValidation, DynamicFieldsActionSaving, DynamicFieldsActivityInformation, Call<DynamicFieldsActivityInformation>> {
    private static final String TAG = "com.sysator.Dynamic";
    /**
     * Filled on the first successful information response and reused afterwards; a LinkedHashMap
     * keeps field order for both display and validation.
     */
    @Nullable
    private Map<DynamicFieldsActivityFieldInformation, ComponentValue<String>> dynamicFields = null;
    /**
     * Android refuses to add a view that already has a parent, so this earlier container is
     * emptied before the components are added again.
     */
    @Nullable
    private LinearLayout lastDynamicFieldsContent = null;
    /**
     * This and the two services below are filled in the constructor through the app component, not
     * passed in.
     */
    @Inject
    ActivityLocalStoreService activityLocalStoreService;
    @Inject
    ActivityCompletionLocalStoreService activityCompletionLocalStoreService;
    @Inject
    CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService;

    /**
     * The services are injected right after the base constructor returns, so anything that runs
     * during that constructor sees them as null.
     */
    public DynamicFieldsActivityPresenter(DynamicFieldsActivityFragment view) {
        super(view);
        ((PapAppDriverApp)PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    @Nullable
    private ComponentValue<String> createComponentValueInputBasedOnFieldInformation(DynamicFieldsActivityFieldInformation field, String savedValue) {
        Validate.notNull(field, "field is undefined");
        ComponentValue<String> result = null;
        DynamicFieldsActionType actionType = DynamicFieldsActionType.getById(field.getActionTypeId());
        if (actionType != null) {
            switch (actionType) {
                case LONG:
                    result = getView().createLongEditText();
                    break;
                case BIG_DECIMAL:
                    result = getView().createBigDecimalEditText();
                    break;
                case STRING:
                    result = getView().createStringEditText();
                    break;
                case DATE_TIME:
                    result = getView().createDateTimeEditText(new DateTime());
                    break;
                case SINGLE_SELECTION:
                    result = getView().createSingleSelectionSpinner(field.getOptions());
                    break;
            }
        }
        if (result != null) {
            // A component needs an action id; intValue keeps only the low 32 bits of it.
            Validate.notNull(field.getCallActivityActionId(), "Undefined activity action ID of %s", field);
            result.setId(field.getCallActivityActionId().intValue());
            if (StringUtils.isNotBlank(savedValue)) {
                result.setEnteredValue(savedValue);
            }
        }
        return getConfiguredComponentBasedOnFieldSettings(field, result);
    }

    private Map<DynamicFieldsActivityFieldInformation, ComponentValue<String>> createDynamicFields(DynamicFieldsActivityInformation fieldsInformation, @Nullable DynamicFieldsActionSaving savedFields) {
        Validate.notNull(fieldsInformation, "fieldsInformation is undefined");
        // Null entries and unsupported types are skipped, so fields [LONG, unknown id, STRING]
        // give a map with two entries.
        final Map<DynamicFieldsActivityFieldInformation, ComponentValue<String>> result = new LinkedHashMap<>(fieldsInformation.getFields().size());
        for (DynamicFieldsActivityFieldInformation field : fieldsInformation.getFields()) {
            if (field != null) {
                ComponentValue<String> component = createComponentValueInputBasedOnFieldInformation(field, getSavedValue(savedFields, field));
                if (component != null) {
                    result.put(field, component);
                }
            }
        }
        return result;
    }

    @Nullable
    private ComponentValue<String> getConfiguredComponentBasedOnFieldSettings(DynamicFieldsActivityFieldInformation field, @Nullable ComponentValue<String> createdValue) {
        ComponentValue<String> result = null;
        if (createdValue != null) {
            // A confirmation setting takes precedence: that field gets a checkbox wrapper, and
            // neither the mandatory flag nor the date helper icon is applied to it.
            DynamicFieldsActivityFieldSetting confirmSetting = field.getSetting(DynamicFieldsActionSettingDefinition.REQUIRES_CONFIRMATION);
            if (confirmSetting != null) {
                result = new DynamicFieldCheckBoxedConfirmation(createdValue, field.getName(), getView().getLayoutInflater(null), confirmSetting);
            } else {
                result = new CaptionedComponentValue(createdValue, field.getName(), field.getImageUrl(), getImageLoader(), getView().getLayoutInflater(null));
                if (field.containsSetting(DynamicFieldsActionSettingDefinition.MANDATORY)) {
                    result.setMandatory(true);
                }
                if (EnumUtils.isIn(field.getActionTypeId(), DynamicFieldsActionType.DATE_TIME)) {
                    ((CaptionedComponentValue) result).enableHelperIcon(new CaptionedComponentHelperIconsClickEvent() {
                        @Override
                        public void onHelperIconClick(ComponentValue<String> componentValue) {
                            // Tapping the helper icon stamps the current time as epoch
                            // milliseconds, the same format createDateTimeEditText uses.
                            componentValue.setEnteredValue(String.valueOf(new DateTime().getMillis()));
                        }
                    });
                }
            }
        }
        return result;
    }

    private ImageLoader getImageLoader() {
        return ImageLoaderManager.getInstance(getContext());
    }

    @Nullable
    private String getSavedValue(DynamicFieldsActionSaving savedFields, DynamicFieldsActivityFieldInformation field) {
        if (savedFields != null) {
            for (final DynamicFieldsActionValue aSavedField : savedFields.getValues()) {
                if (Utils.equals(aSavedField.getCallActivityActionId(), field.getCallActivityActionId())) {
                    return validateValue(aSavedField.getValue(), field);
                }
            }
        }
        return null;
    }

    /**
     * Normalises the text for the field's type, or returns null when it cannot be parsed or is out
     * of range. STRING passes through unchanged. DATE_TIME and SINGLE_SELECTION are parsed as
     * longs and written back with Long.toString. LONG and BIG_DECIMAL also go through the min/max
     * check, so 15 on a field whose range ends at 10 gives null.
     */
    private String validateValue(String valueAsString, DynamicFieldsActivityFieldInformation field) {
        Validate.notBlank(valueAsString, "value is undefined");
        Validate.notNull(field, "field is undefined");
        DynamicFieldsActionType actionType = DynamicFieldsActionType.getById(field.getActionTypeId());
        String result = null;
        switch (actionType) {
            case LONG: {
                Long value = Utils.toLong(valueAsString);
                if (value != null) {
                    result = validateValueAgainstMinMax(field, BigDecimal.valueOf(value));
                }
                break;
            }
            case BIG_DECIMAL: {
                BigDecimal value = Utils.toBigDecimal(valueAsString);
                if (value != null) {
                    result = validateValueAgainstMinMax(field, value);
                }
                break;
            }
            case STRING:
                result = valueAsString;
                break;
            case DATE_TIME:
                final Long number = Utils.toLong(valueAsString);
                if (number != null) {
                    result = Long.toString(number);
                }
                break;
            case SINGLE_SELECTION:
                final Long valueLong = Utils.toLong(valueAsString);
                if (valueLong != null) {
                    result = valueLong.toString();
                }
                break;
        }
        return result;
    }

    @Nullable
    private String validateValueAgainstMinMax(DynamicFieldsActivityFieldInformation field, BigDecimal value) {
        // The range is checked only when the field defines a minimum or a maximum; otherwise any
        // parsed number is accepted as BigDecimal.toString.
        if (field.hasMinOrMaxSetting() && !field.isValueWithinMinMaxRange(value)) {
            return null;
        } else {
            return value.toString();
        }
    }

    @Override
    public void beforeViewCreate(Context context) {
        super.beforeViewCreate(context);
    }

    @Override
    protected DynamicFieldsCompletionJob completeSuccessfullyValidatedActivity(DynamicFieldsCompletionValidation validation) {
        DynamicFieldsActionSaving dynamicFieldsActionSaving = new DynamicFieldsActionSaving(validation.getActionValues());
        currentlyInspectedLocalStoreService.setActiveSavingJson(dynamicFieldsActionSaving, getInternalActivityId(), getInternalInspectionId());
        if (getImmediate()) {
            String dynamicFieldsActionSavingAsJson = RouteActivityInformationConverter.toJson(dynamicFieldsActionSaving);
            ActivityFinishState activityFinishState = activityCompletionLocalStoreService.finishActivityInspectionResultAsOk(getInternalActivityId(), getInternalInspectionId(), new Date().getTime(), dynamicFieldsActionSavingAsJson);
            ActivityFinishState.proceedToNextFragmentAccordingToState(activityFinishState, getInternalRouteId(), getInternalInspectionId(), new Runnable() {
                @Override
                public void run() {
                    getView().showMessage(R.string.completion_not_allowed);
                }
            });
        } else {
            EventBus.getDefault().post(new PopCurrentFragmentEvent());
        }
        return null;
    }

    @Override
    protected List<ActivityAdditionalMenuOption> createAdditionalMenuActivitySpecificOptions() {
        return Collections.emptyList();
    }

    @Override
    protected ActivityLocalStoreService getActivityLocalStoreService() {
        return activityLocalStoreService;
    }

    public boolean onBackPressed() {
        // Returning true lets back navigation continue. An immediate activity that has a parent
        // activity instead posts a jump back to SplitDetailsFragment and returns false, which
        // stops the default back step.
        if (getImmediate()) {
            final Activity activity = activityLocalStoreService.getByInternalActivityId(getInternalActivityId());
            if (activity != null && activity.getParentInternalActivityId() != null) {
                EventBus.getDefault().post(new BackToFragmentEvent(SplitDetailsFragment.class));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onInformationRequestFailure() {

    }

    @Override
    protected void onInformationRequestSuccess(DynamicFieldsActivityInformation information, DynamicFieldsActionSaving actionSaving) {
        Validate.notNull(information, "information is undefined");
        Validate.notNull(getActivity(), "startedActivity is undefined");
        // Saved values are read from the active inspection record for this activity and
        // inspection, which is created if it is missing, and its JSON is converted back into a
        // saving.
        final DynamicFieldsActionSaving dynamicFieldsActionSaving = RouteActivityInformationConverter.toObject(currentlyInspectedLocalStoreService.getOrCreateActive(getInternalActivityId(), getInternalInspectionId()).getSavingJson(), DynamicFieldsActionSaving.class);
        // The map is built only once, so values the user has typed survive repeated information
        // callbacks.
        if (dynamicFields == null) {
            dynamicFields = createDynamicFields(information, dynamicFieldsActionSaving);
        }
        if (lastDynamicFieldsContent != null) {
            lastDynamicFieldsContent.removeAllViews();
        }
        lastDynamicFieldsContent = getView().getDynamicFieldsContent();
        // Components are added in map order, which is the order the fields were received in.
        for (DynamicFieldsActivityFieldInformation dynamicFieldsActivityFieldInformation : dynamicFields.keySet()) {
            getView().addComponentToContent(dynamicFields.get(dynamicFieldsActivityFieldInformation));
        }
    }

    @Override
    protected DynamicFieldsCompletionValidation validateRouteActivityCompletion() {
        Validate.notNull(dynamicFields, "dynamicFields is undefined");
        final List<DynamicFieldsActionValue> actionValues = new ArrayList<>(dynamicFields.size());
        // stays null unless a field with an invalid value is found
        ComponentValue<String> invalidFieldValue = null;
        for (final DynamicFieldsActivityFieldInformation dynamicField : dynamicFields.keySet()) {
            final ComponentValue<String> dynamicFieldValue = dynamicFields.get(dynamicField);
            Validate.notNull(dynamicFieldValue, "Unable to find value of field %s", dynamicField);
            if (!dynamicFieldValue.isValid()) {
                invalidFieldValue = dynamicFieldValue;
                break;
            }
            final String valueAsString = dynamicFieldValue.getEnteredValue();
            // A blank value, checked after isValid has passed, is not sent at all, so an empty
            // field adds no entry to actionValues.
            if (!StringUtils.isNotBlank(valueAsString)) {
                continue;
            }
            final String validatedString = validateValue(valueAsString, dynamicField);
            if (validatedString != null) {
               actionValues.add(new DynamicFieldsActionValue(validatedString, dynamicField.getActionTypeId(), dynamicField.getCallActivityActionId()));
            } else {
                invalidFieldValue = dynamicFieldValue;
                break;
            }
        }
        DynamicFieldsCompletionValidation result;
        if (invalidFieldValue != null) {
            result = DynamicFieldsCompletionValidation.failure();
            // The error text is set only on the first invalid component found.
            invalidFieldValue.setError(getView().getString(R.string.invalid_value));
        } else {
            result = DynamicFieldsCompletionValidation.success(actionValues);
        }
        return result;
    }
}
