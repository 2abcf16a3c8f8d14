/*
 * Fills a split-details "more info" section from a route, a loading call, a delivery call and a
 * list of freights. The constructor looks up every view once and builds two call helpers over
 * separate containers, headed with the loading and unloading strings. load then sends each call's
 * fields through the shared setMoreInfo, writes the route name and rebuilds the cargo rows.
 * setCargo empties the container before inflating one row per freight, so a repeated load replaces
 * rows instead of appending them, and it sums weights and quantities into the two total labels.
 */
package com.sysator.driverapp.split.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreight;
import com.sysator.driverapp.service.tour.localstore.Route;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class SplitDetailsMoreInfoHelper {

    private final Context context;

    /**
     * Holds one inflated row per freight, and is emptied at the start of every setCargo.
     */
    private final LinearLayout cargoLayout;

    private final TextView totalWeightTextView;
    private final TextView totalQuantityTextView;

    /**
     * Both fields are the same helper type bound to different container ids, which lets loading
     * and delivery share setMoreInfo.
     */
    private final SplitDetailsMoreInfoCallHelper loadingMoreInfoHelper;
    private final SplitDetailsMoreInfoCallHelper deliveryMoreInfoHelper;

    /**
     * Shows the route name, and is left as it was when load receives a null route.
     */
    private final TextView routeNumber;

    private final LinearLayout moreInfoExpand;

    /**
     * Throws at once if view or its context is null, or if the cargo container is missing from the
     * layout; the other looked-up views are not checked.
     */
    public SplitDetailsMoreInfoHelper(View view) {
        Validate.notNull(view, "view is undefined");

        this.context = Validate.notNull(view.getContext(), "view context is undefined");

        this.cargoLayout = view.findViewById(R.id.split_details_cargo_container);
        Validate.notNull(cargoLayout, "cargoLayout is undefined");
        this.totalWeightTextView = view.findViewById(R.id.split_details_cargo_total_freight_weight);
        this.totalQuantityTextView = view.findViewById(R.id.split_details_cargo_total_freight_quantity);
        this.routeNumber = view.findViewById(R.id.split_details_route_number);
        this.moreInfoExpand = view.findViewById(R.id.split_details_more_info_expand);

        this.loadingMoreInfoHelper = new SplitDetailsMoreInfoCallHelper(view, R.id.split_details_more_info_loading);
        // Headers are fixed text, so they are set once here rather than on every load.
        loadingMoreInfoHelper.setHeader(context.getString(R.string.loading));

        this.deliveryMoreInfoHelper = new SplitDetailsMoreInfoCallHelper(view, R.id.split_details_more_info_delivery);
        deliveryMoreInfoHelper.setHeader(context.getString(R.string.unloading));


    }

    /**
     * GONE hides the expand header and also removes it from layout spacing.
     */
    public void hideExpandHeader(){
        moreInfoExpand.setVisibility(View.GONE);
    }
    /**
     * Sets split and loads cargo information
     */
    public void load(@Nullable Route route,
                     Call loading,
                     Call delivery,
                     List<SplitFreight> splitFreights) {
        // Only route may be null; loading, delivery and splitFreights are read directly, so
        // callers must pass non-null values.
        setLoading(loading);
        setDelivery(delivery);
        setRouteNumber(route);
        setCargo(splitFreights);
    }

    private void setDelivery(Call delivery) {
        setMoreInfo(deliveryMoreInfoHelper,
                delivery.getName(),
                delivery.getFullAddress(),
                delivery.getPlannedStartDateTime(),
                delivery.getPlannedEndDateTime(),
                delivery.getWithPlannedStartTime(),
                delivery.getWithPlannedEndTime(),
                delivery.getNotes(),
                delivery.getPhoneNumber());
    }

    private void setLoading(Call loading) {
        setMoreInfo(loadingMoreInfoHelper,
                loading.getName(),
                loading.getFullAddress(),
                loading.getPlannedStartDateTime(),
                loading.getPlannedEndDateTime(),
                loading.getWithPlannedStartTime(),
                loading.getWithPlannedEndTime(),
                loading.getNotes(),
                loading.getPhoneNumber());
    }

    /**
     * The date and time rows both come from the same start and end timestamps, and the helper
     * decides how to render each.
     */
    private void setMoreInfo(SplitDetailsMoreInfoCallHelper moreInfoHelperHelper,
                             String name,
                             String address,
                             Long plannedStartDateTime,
                             Long plannedEndDateTime,
                             Boolean withPlannedStartTime,
                             Boolean withPlannedEndTime,
                             String notes,
                             String phoneNumber) {
        moreInfoHelperHelper.setName(name);
        moreInfoHelperHelper.setAddress(address);
        moreInfoHelperHelper.setDates(plannedStartDateTime, plannedEndDateTime);
        // Boolean.TRUE.equals turns a null flag into false, so a call whose withPlannedStartTime
        // is null is treated as having no planned start time.
        moreInfoHelperHelper.setTimes(plannedStartDateTime, plannedEndDateTime, Boolean.TRUE.equals(withPlannedStartTime), Boolean.TRUE.equals(withPlannedEndTime));
        moreInfoHelperHelper.setPhoneNumber(phoneNumber);
        moreInfoHelperHelper.setNotes(notes);
    }

    private void setRouteNumber(@Nullable Route route) {
        if (route != null) {
            routeNumber.setText(route.getName());
        }
    }

    private void setCargo(List<SplitFreight> splitFreights) {
        // Clearing first keeps rows from doubling when load runs again on the same view.
        this.unsetCargo();

        // Totals start at zero, and a null weight or quantity is skipped rather than unboxed. For
        // example, weights 100, null and 250 give a total of 350.
        double totalFreightWeight = 0;
        double totalFreightQuantity = 0;
        for (SplitFreight splitFreight : splitFreights) {

            String freightPalletTemperature = splitFreight.getPalletTemperatureName();

            // The row is inflated with no parent and attached only by addCargo, after it has been
            // filled.
            final View cargo = LayoutInflater.from(this.context).inflate(R.layout.split_details_cargo_temperature_layout, null, false);

            Double freightWeight = splitFreight.getActualWeight();
            Double freightQuantity = splitFreight.getQuantity();

            // Each row gets its own freight helper that writes into that row's views, and the
            // image loader instance comes from the context.
            SplitDetailsFreightHelper splitDetailsFreightHelper = new SplitDetailsFreightHelper(
                    cargo,
                    ImageLoaderManager.getInstance(context));
            splitDetailsFreightHelper.setTemperature(freightPalletTemperature);
            splitDetailsFreightHelper.setPallets(freightQuantity, splitFreight.getPalletTypeName());
            splitDetailsFreightHelper.setName(splitFreight.getName());
            splitDetailsFreightHelper.setWeight(freightWeight);
            splitDetailsFreightHelper.setImageUrl(splitFreight.getImageUrl());


            if (freightWeight != null)      {totalFreightWeight += freightWeight;}
            if (freightQuantity != null)    {totalFreightQuantity += freightQuantity;}
            this.addCargo(cargo);
        }

        // Totals are written after the loop, so an empty list still sets both labels from a zero
        // value.
        this.setTotalFreightWeight(totalFreightWeight);
        this.setTotalFreightQuantity(totalFreightQuantity);
    }

    private void addCargo(View cargo) {
        this.cargoLayout.addView(cargo);
    }

    private void unsetCargo() {
        this.cargoLayout.removeAllViews();
    }

    private void setTotalFreightWeight(double totalFreightWeight) {
        this.totalWeightTextView.setText(this.getKg(totalFreightWeight));
    }

    private void setTotalFreightQuantity(double totalFreightQuantity) {
        this.totalQuantityTextView.setText(this.getPll(totalFreightQuantity));
    }

    /**
     * Rounds through Utils.getRoundedOrEmpty and wraps the result in the total_pll string; a blank
     * rounded value yields an empty label instead of a template with no number.
     */
    @NonNull
    private String getPll(double totalFreightQuantity) {
        String quantity = Utils.getRoundedOrEmpty(totalFreightQuantity);

        if (StringUtils.isNotBlank(quantity)) {
            return context.getString(R.string.total_pll, quantity);
        }

        return "";
    }

    /**
     * Follows the same rule as getPll, but uses the total_weight string.
     */
    @NonNull
    private String getKg(double totalFreightWeight) {
        String weight = Utils.getRoundedOrEmpty(totalFreightWeight);

        if (StringUtils.isNotBlank(weight)) {
            return context.getString(R.string.total_weight, weight);
        }

        return "";
    }

}
