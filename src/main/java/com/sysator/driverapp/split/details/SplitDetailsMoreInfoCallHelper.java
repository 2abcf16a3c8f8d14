/*
 * Fills a more-info section (heading, name, address, dates, times, notes and a phone icon) that is
 * found by id under a root view. The constructor resolves every child once and wires the phone
 * icon to a listener that posts a PhoneCallRequestEvent on the default EventBus. The phone number
 * is kept in a mutable field and read at click time, so setPhoneNumber can be called at any point
 * and the latest value is used.
 */
package com.sysator.driverapp.split.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.phone.PhoneCallRequestEvent;
import com.sysator.driverapp.split.SplitDateAndTimeUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;

public class SplitDetailsMoreInfoCallHelper {

    private final TextView address;
    private final TextView dates;
    private final TextView heading;
    private final TextView name;
    private final ImageView phone;
    private final TextView notes;
    private final LinearLayout notesLayout;
    private final TextView times;
    private String phoneNumber;

    /**
     * viewId selects which section of rootView to use, so one layout can host several of these
     * helpers. Both the root and the section are checked with Validate.notNull.
     */
    public SplitDetailsMoreInfoCallHelper(View rootView, int viewId) {
        Validate.notNull(rootView, "view is undefined");
        View view = rootView.findViewById(viewId);
        Validate.notNull(view, "layout is undefined");
        heading = view.findViewById(R.id.split_details_more_info_heading);
        name = view.findViewById(R.id.split_details_more_info_name);
        address = view.findViewById(R.id.split_details_more_info_address);
        dates = view.findViewById(R.id.split_details_more_info_date);
        times = view.findViewById(R.id.split_details_more_info_time);
        phone = view.findViewById(R.id.split_details_more_info_phone);
        notes = view.findViewById(R.id.split_details_more_info_notes);
        notesLayout = view.findViewById(R.id.split_details_more_info_notes_layout);
        phone.setOnClickListener(createPhoneClickListener());
    }

    private View.OnClickListener createPhoneClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneNumber is read when the icon is clicked, not when the listener is built; if
                // setPhoneNumber was never called, the event carries null.
                EventBus.getDefault().post(new PhoneCallRequestEvent(phoneNumber));
            }
        };
    }

    public void setAddress(String value) {
        address.setText(StringUtils.defaultString(value));
    }

    public void setDates(Long startDate, Long endDate) {
        String value = SplitDateAndTimeUtils.getDateAsIntervalOrSingle(startDate, endDate);
        dates.setText(StringUtils.defaultString(value));
    }

    public void setHeader(String value) {
        heading.setText(StringUtils.defaultString(value));
    }

    public void setName(String value) {
        name.setText(StringUtils.defaultString(value));
    }

    /**
     * Blank text (null, empty or whitespace only) hides the whole notes layout with GONE and
     * leaves the old text in place.
     */
    public void setNotes(String text) {
        if (StringUtils.isNotBlank(text)) {
            notesLayout.setVisibility(View.VISIBLE);
            notes.setText(StringUtils.defaultString(text));
        } else {
            notesLayout.setVisibility(View.GONE);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The two flags choose which timestamp to format: with only hasTimeFrom set, startDate is
     * formatted; with only hasTimeTo, endDate; with both, the interval formatting is delegated;
     * with neither, the value is empty. The times view is set to GONE whenever the result is
     * blank, for example when both flags are false.
     */
    public void setTimes(Long startDate, Long endDate, boolean hasTimeFrom, boolean hasTimeTo) {
        String value;

        if (hasTimeFrom && !hasTimeTo) {
            value = SplitDateAndTimeUtils.formatTime(startDate);
        } else if (!hasTimeFrom && hasTimeTo) {
            value = SplitDateAndTimeUtils.formatTime(endDate);
        } else if (hasTimeFrom && hasTimeTo) {
            value = SplitDateAndTimeUtils.getTimeAsIntervalOrSingle(startDate, endDate, hasTimeFrom, hasTimeTo);
        } else {
            value = "";
        }

        times.setText(StringUtils.defaultString(value));

        if (StringUtils.isNotBlank(value)) {
            times.setVisibility(View.VISIBLE);
        } else {
            times.setVisibility(View.GONE);
        }
    }
}
