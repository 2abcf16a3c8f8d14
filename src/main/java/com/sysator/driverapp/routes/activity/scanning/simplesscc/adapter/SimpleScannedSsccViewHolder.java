/*
 * Looks up the code text view of one inflated row once, in the constructor, and writes an item's
 * code into it each time the adapter binds a position.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sysator.driverapp.R;

public class SimpleScannedSsccViewHolder extends RecyclerView.ViewHolder {

    private TextView sscc;

    public SimpleScannedSsccViewHolder(View itemView) {
        super(itemView);

        sscc = (TextView) itemView.findViewById(R.id.simpleSsccCode);
    }

    public void bindItem(SimpleScannedSsccItem item) {
        this.sscc.setText(item.getSscc());
    }
}
