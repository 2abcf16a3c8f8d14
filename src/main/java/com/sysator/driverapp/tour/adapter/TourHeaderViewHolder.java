/*
 * Fills one tour row through an ActualRouteHeaderHelper, which is built once per holder from the
 * row view and reused on every bind. Every bind calls each helper setter, including with the null
 * status fields of the other row kind, so the helper gets a value for every field on each bind.
 */
package com.sysator.driverapp.tour.adapter;

import android.view.View;

import com.sysator.driverapp.routes.actual.ActualRouteHeaderHelper;

import org.apache.commons.lang3.Validate;

public class TourHeaderViewHolder extends TourAbstractViewHolder {
    private final ActualRouteHeaderHelper actualRouteHeaderHelper;

    public TourHeaderViewHolder(View itemView, TourClickListener tourClickListener) {
        super(tourClickListener, itemView);

        this.actualRouteHeaderHelper = new ActualRouteHeaderHelper(itemView);
    }

    @Override
    protected void afterItemIsBound(TourAdapted item) {
        Validate.notNull(item, "item is undefined");

        // The route name is shown as the tour's display id.
        this.actualRouteHeaderHelper.setTourDisplayId(item.getRouteName());
        // For example, trailer "T12" with template "Daily" shows "T12 (Daily)". A null trailer
        // with a template shows "Daily".
        String truckTextualIdentificator = item.getTemplateName() == null ? item.getTrailer() : item.getTrailer() == null ? item.getTemplateName() : item.getTrailer() + " (" + item.getTemplateName() + ")";
        // When both trailer and template name are null, null is passed to the helper.
        this.actualRouteHeaderHelper.setTrailer(truckTextualIdentificator);
        this.actualRouteHeaderHelper.setDate(item.getRouteDate());
        this.actualRouteHeaderHelper.setDocumentStatus(item.getDocumentStatus());
        this.actualRouteHeaderHelper.setInspectionStatus(item.getInspectionStatus());
        this.actualRouteHeaderHelper.setInspectionResultStatus(item.getResultStatusId());
        this.actualRouteHeaderHelper.setOperation(item.getOperation());
    }

    @Override
    public void clear() {
        // Delegates entirely to the helper, because this holder keeps no other view state.
        this.actualRouteHeaderHelper.clear();
    }
}
