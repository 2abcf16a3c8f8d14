/*
 * Fills a cargo block (image, name, pallet count, temperature and weight) inside a view supplied
 * by the caller, using the caller's ImageLoader for the picture. Both constructor arguments are
 * checked to be non-null, and the child views are looked up once. Quantities go through
 * formatQuantity, which turns null into an empty string.
 */
package com.sysator.driverapp.split.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.service.images.ImageLoader;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class SplitDetailsFreightHelper {

    private final ImageLoader imageLoader;
    private final ImageView image;
    private final TextView name;
    private final TextView pallets;
    private final TextView temperature;
    private final TextView weight;
    private final View view;

    public SplitDetailsFreightHelper(View view, ImageLoader imageLoader) {
        Validate.notNull(view, "view is undefined");
        Validate.notNull(imageLoader, "imageLoader is undefined");
        this.view = view;
        this.imageLoader = imageLoader;
        pallets = view.findViewById(R.id.split_details_cargo_pallets);
        name = view.findViewById(R.id.split_details_cargo_name);
        temperature = view.findViewById(R.id.split_details_cargo_temperature);
        weight = view.findViewById(R.id.split_details_cargo_weight);
        image = view.findViewById(R.id.split_details_cargo_image);
    }

    /**
     * A non-null value goes through Utils.getRoundedOrEmpty; null gives "", so the format calls
     * never print "null" for a missing quantity.
     */
    private String formatQuantity(Double quantity) {
        if (quantity != null)
            return Utils.getRoundedOrEmpty(quantity);
        else
            return "";
    }

    private void setPallets(String value) {
        pallets.setText(StringUtils.defaultString(value));
    }

    public void setColor(int color) {
    }

    /**
     * R.drawable.dual is passed to the loader as the fallback image.
     */
    public void setImageUrl(String imageUrl) {
        imageLoader.loadImage(imageUrl, image, R.drawable.dual);
    }

    public void setName(String value) {
        name.setText(StringUtils.defaultString(value));
    }

    /**
     * With amount null and unit "pal", the text becomes " pal" with a leading space. A null unit
     * is printed as "null" by String.format.
     */
    public void setPallets(Double amount, String unit) {
        setPallets(String.format("%s %s", formatQuantity(amount), unit));
    }

    public void setTemperature(String value) {
        temperature.setText(StringUtils.defaultString(value));
    }

    /**
     * The formatted weight is inserted into the total_weight string resource as its format
     * argument.
     */
    public void setWeight(Double value) {
        String result = view.getContext().getString(R.string.total_weight, formatQuantity(value));
        weight.setText(StringUtils.defaultString(result));
    }
}
