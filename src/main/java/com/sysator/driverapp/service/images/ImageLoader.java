package com.sysator.driverapp.service.images;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows images in image views. The placeholder drawable is shown while an image loads and when
 * there is none.
 */
public interface ImageLoader {

    /** Shows the picture file. */
    void loadImage(File file, ImageView imageView, @DrawableRes int placeholder);

    /** Shows the image at the URL (http, https, file or content). */
    void loadImage(String url, ImageView imageView, @DrawableRes int placeholder);

    /** Shows the drawable. */
    void loadImageFromResource(ImageView imageView, @DrawableRes int drawable);

    /**
     * Shows the drawable of the given name, e.g. "eye", or else the image at the given URI, e.g.
     * "https://…/eye.png". An unknown name shows the placeholder.
     */
    void loadImageFromResourceOrUri(String uriOrResourceName, ImageView imageView, @DrawableRes int placeholder);
}
