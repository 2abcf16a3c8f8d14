/*
 * Plain mutable holder for one gallery entry: an image file path, a title and a taken value, all
 * strings and null until set.
 */
package com.sysator.driverapp.gallery.adapter;

public class GalleryCell {
    private String image;
    private String taken;
    private String title;

    public String getImage() {
        return image;
    }

    public String getTaken() {
        return taken;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTaken(String taken) {
        this.taken = taken;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
