/*
 * RecyclerView adapter that shows routes as a flat list of tour rows. setItems turns each Route
 * into a TourAdapted, using TourAdapterService to find the route's inspection or washing-protocol
 * document, replaces the whole list and redraws it. Every row uses one layout and a
 * TourHeaderViewHolder. Holder clicks first reach an internal listener that records the item as
 * the last selection and then forwards it to the caller's listener.
 */
package com.sysator.driverapp.tour.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;
import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.images.ImageLoader;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.service.tour.localstore.Route;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class TourAdapter extends RecyclerView.Adapter<TourAbstractViewHolder> {

    private static final int HEADER_TYPE = 0;
    private static final int DETAIL_TYPE = 1;

    private final Context context;
    private final ImageLoader imageLoader;

    /**
     * Wraps clientTourClickListener so the selection is recorded before the client sees the click.
     */
    private final TourClickListener adapterTourClickListener;

    private final TourClickListener clientTourClickListener;

    private final List<TourAdapted> items = new ArrayList<>();

    /**
     * Null until the first row click; setItems does not reset it, so after a refresh it still
     * points to the previously clicked object.
     */
    private TourAdapted lastSelectedItem;

    public TourAdapter(Context context,
                       ImageLoader imageLoader,
                       TourClickListener tourClickListener) {
        this.context = context;
        this.imageLoader = imageLoader;

        // Built before clientTourClickListener is assigned; this works because the anonymous
        // listener reads that field only when a click arrives.
        this.adapterTourClickListener = createAdapterTourClickListener();
        this.clientTourClickListener = tourClickListener;
    }

    @Override
    public TourAbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = createViewForType(parent, viewType);

        return createViewHolderForType(view, viewType);
    }

    @Override
    public void onBindViewHolder(TourAbstractViewHolder holder, int position) {
        final TourAdapted tourAdapted = items.get(position);

        Validate.notNull(tourAdapted, "item is undefined");

        holder.bindItem(tourAdapted);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        final TourAdapted item = items.get(position);

        Validate.notNull(item, "item is undefined");

        // Every position reports HEADER_TYPE, so onCreateViewHolder always builds a
        // TourHeaderViewHolder.
        return HEADER_TYPE;
    }

    public void setItems(List<Route> routes, TourAdapterService tourAdapterService) {
        // The list is replaced as a whole, and notifyDataSetChanged redraws every row without
        // per-item change animations.
        this.items.clear();
        this.items.addAll(adapt(routes, tourAdapterService));
        this.notifyDataSetChanged();
    }

    public TourAdapted getLastSelectedItem() {
        return lastSelectedItem;
    }

    /**
     * Routes whose operation is neither inspection nor washing protocol, or whose lookup returns
     * null, are skipped, so the result can be shorter than routes; for example, three inspection
     * routes where one has no stored inspection give two rows.
     */
    private static List<TourAdapted> adapt(List<Route> routes, TourAdapterService tourAdapterService) {
        final List<TourAdapted> tourAdapteds = new ArrayList<>(routes.size());

        for (Route r : routes) {
            // Any value other than the two handled types, including null, reaches the final else
            // and is skipped.
            final CallOperation.Type operation = CallOperation.Type.getById(r.getOperationId());
            TourAdapted tourAdapted;

            if (operation == CallOperation.Type.INSPECTION) {
                final Inspection insp = tourAdapterService.getTourInspection(r.getInternalId());
                if (insp == null) {
                    continue;
                }
                // Only inspection rows get a template name; a null template id gives a null name.
                final String templateName = tourAdapterService.getTemplateName(r.getTemplateId());
                tourAdapted = TourAdapted.adaptToInspection(r, insp, templateName);
            } else if (operation == CallOperation.Type.WASHING_PROTOCOL) {
                final CallDocument dcm = tourAdapterService.getTourDocument(r.getInternalId());
                if (dcm == null) {
                    continue;
                }
                tourAdapted = TourAdapted.adaptToDocument(r, dcm);
            } else {
                continue;
            }

            tourAdapteds.add(tourAdapted);
        }

        return tourAdapteds;
    }

    private TourClickListener createAdapterTourClickListener() {
        return new TourClickListener() {
            @Override
            public void onTourClick(TourAdapted item) {
                TourAdapter.this.lastSelectedItem = item;

                if (clientTourClickListener != null) {
                    clientTourClickListener.onTourClick(item);
                }
            }
        };
    }

    private View createViewForType(ViewGroup parent, int viewType) {
        // The parent is used only for layout parameters, since attachToRoot is false; RecyclerView
        // attaches the view itself. viewType does not change the layout.
        final View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tour_tour_item_layout, parent, false);

        return inflatedView;
    }

    private TourAbstractViewHolder createViewHolderForType(View view, int viewType) {
        return new TourHeaderViewHolder(view, adapterTourClickListener);
    }
}
