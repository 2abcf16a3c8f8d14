/*
 * Drives the header row of one route entry, mapping tour id, date, trailer and status values onto
 * the text and image views found in the given view. The constructor looks up every child view once
 * and keeps the view's context for loading drawables, and each setter then updates only its own
 * view. Document and inspection status each pick one of three icons, while the inspection result
 * icon is shown only for a failed result. setOperation only ever hides images, so it should be
 * called after setInspectionResultStatus, which can make the result image visible again.
 */
package com.sysator.driverapp.routes.actual;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.service.documents.call.CallDocumentStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.split.SplitDateAndTimeUtils;

import org.apache.commons.lang3.Validate;

public class ActualRouteHeaderHelper {

    private final TextView tourDisplayId;
    private final TextView routeDate;
    private final TextView trailer;
    private final ImageView documentStatusImage;
    private final ImageView inspectionResultImage;
    private final ImageView inspectionStatusImage;
    private final Context context;
    private final View view;

    /**
     * Throws NullPointerException if the view or its context is null; the child lookups are not
     * checked here.
     */
    public ActualRouteHeaderHelper(View view) {
        this.view = Validate.notNull(view, "view is undefined");
        Validate.notNull(view.getContext(), "context is undefined of view %s", view);
        tourDisplayId = (TextView) view.findViewById(R.id.tour_tour_item_id);
        routeDate = (TextView) view.findViewById(R.id.tour_tour_item_date);
        trailer = (TextView) view.findViewById(R.id.tour_tour_item_trailer);
        documentStatusImage = (ImageView) view.findViewById(R.id.tour_document_image_status);
        inspectionStatusImage = (ImageView) view.findViewById(R.id.tour_inspection_image_status);
        inspectionResultImage = (ImageView) view.findViewById(R.id.tour_item_inspection_result_status);
        context = view.getContext();
    }

    /**
     * Resets only the tour id text; date, trailer and the status images keep whatever they were
     * last set to.
     */
    public void clear() {
        tourDisplayId.setText("");
    }

    public View getView() {
        return view;
    }

    /**
     * A null date clears the text, so a reused row never shows the previous route's date.
     */
    public void setDate(Long dateInMilliseconds) {
        if (dateInMilliseconds != null) {
            routeDate.setText(SplitDateAndTimeUtils.formatDate(dateInMilliseconds));
        } else {
            routeDate.setText("");
        }
    }

    /**
     * Status types are matched by id rather than by identity; null, or any type other than STARTED
     * or FINISHED, falls back to the planned icon.
     */
    public void setDocumentStatus(CallDocumentStatus.Type documentStatus) {
        int statusImageId = R.drawable.document_status_icon_planned;
        if (documentStatus != null) {
            if (documentStatus.getId() == CallDocumentStatus.Type.STARTED.getId()) {
                statusImageId = R.drawable.document_status_icon_started;
            } else if (documentStatus.getId() == CallDocumentStatus.Type.FINISHED.getId()) {
                statusImageId = R.drawable.document_status_icon_finished;
            }
        }
        // The icon is replaced on every call, so the last status set is always the one shown.
        documentStatusImage.setImageDrawable(ContextCompat.getDrawable(context, statusImageId));
    }

    /**
     * Null or OK removes the image with GONE, which frees its layout space. FAILED_NON_BLOCKER
     * shows the non-blocker icon, and every other non-OK type shows the blocker icon.
     */
    public void setInspectionResultStatus(InspectionResultStatus.Type type) {
        if (type != null && type != InspectionResultStatus.Type.OK) {
            if (type == InspectionResultStatus.Type.FAILED_NON_BLOCKER) {
                inspectionResultImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.non_blocker_image));
            } else {
                inspectionResultImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blocker_image));
            }
            inspectionResultImage.setVisibility(View.VISIBLE);
        } else {
            inspectionResultImage.setVisibility(View.GONE);
        }
    }

    /**
     * Same three-way choice as setDocumentStatus: STARTED and FINISHED get their own icons, and
     * null or anything else shows the planned icon.
     */
    public void setInspectionStatus(InspectionStatus.Type inspectionStatus) {
        int statusImageId = R.drawable.inspection_status_icon_planned;
        if (inspectionStatus != null) {
            if (inspectionStatus.getId() == InspectionStatus.Type.STARTED.getId()) {
                statusImageId = R.drawable.inspection_status_icon_started;
            } else if (inspectionStatus.getId() == InspectionStatus.Type.FINISHED.getId()) {
                statusImageId = R.drawable.inspection_status_icon_finished;
            }
        }
        inspectionStatusImage.setImageDrawable(ContextCompat.getDrawable(context, statusImageId));
    }

    /**
     * An INSPECTION operation hides the document status icon. A WASHING_PROTOCOL operation hides
     * both inspection icons. Any other type, including null, changes nothing, and nothing here
     * makes a hidden image visible again.
     */
    public void setOperation(CallOperation.Type type) {
        if (type == CallOperation.Type.INSPECTION) {
            documentStatusImage.setVisibility(View.GONE);
        } else if (type == CallOperation.Type.WASHING_PROTOCOL) {
            inspectionStatusImage.setVisibility(View.GONE);
            inspectionResultImage.setVisibility(View.GONE);
        }
    }

    public void setTourDisplayId(String tourDisplayId) {
        this.tourDisplayId.setText(tourDisplayId);
    }

    public void setTrailer(String trailer) {
        this.trailer.setText(trailer);
    }
}
