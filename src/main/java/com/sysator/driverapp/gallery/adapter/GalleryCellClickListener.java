/*
 * Callback that receives the bound cell when a cell's image is tapped.
 */
package com.sysator.driverapp.gallery.adapter;

public interface GalleryCellClickListener {
    void onCellClicked(GalleryCell cell);
}
