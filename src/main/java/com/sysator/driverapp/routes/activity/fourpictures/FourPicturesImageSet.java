/*
 * Pairs a clickable picture ImageView with the ok ImageView shown once that side's picture is
 * taken.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import android.widget.ImageView;

public class FourPicturesImageSet {
    private final ImageView image;
    private final ImageView ok;

    public FourPicturesImageSet(ImageView image, ImageView ok) {
        this.image = image;
        this.ok = ok;
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView getOk() {
        return ok;
    }
}
