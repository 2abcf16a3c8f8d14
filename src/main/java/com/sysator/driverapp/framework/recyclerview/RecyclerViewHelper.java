/*
 * Sets up a RecyclerView as a vertical list with default animations and an item decoration.
 */
package com.sysator.driverapp.framework.recyclerview;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewHelper {

    public static void setLinearLayout(RecyclerView recyclerView, Context context) {

        // Uses the theme's default divider when the caller supplies no decoration.
        setLinearLayout(recyclerView, context, new DividerItemDecoration(context));

    }

    public static void setLinearLayout(RecyclerView recyclerView, Context context, RecyclerView.ItemDecoration itemDecoration) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Decorations are added, not replaced, so calling this twice on one view draws two sets of
        // dividers.
        recyclerView.addItemDecoration(itemDecoration);

    }

}
