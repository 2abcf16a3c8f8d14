/*
 * Loads a route's inspections from the local store into a list adapter and turns user actions into
 * EventBus posts. The constructor injects inspectionLocalStoreService through the application
 * component, and beforeViewCreate builds the adapter. loadViewContent then attaches the adapter,
 * fetches the inspections for internalRouteId and fills the list. If setInternalRouteId has not
 * run, the query uses route id 0. A row click posts a RouteInspectionOpenRequestEvent, and each
 * new-item handler posts a TourInspectionsNewEvent carrying an operation type id.
 */
package com.sysator.driverapp.tour.inspection;

import android.content.Context;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.tour.events.RouteInspectionOpenRequestEvent;
import com.sysator.driverapp.tour.inspection.adapter.TourInspectionAdapted;
import com.sysator.driverapp.tour.inspection.adapter.TourInspectionAdapter;
import com.sysator.driverapp.tour.inspection.events.TourInspectionsNewEvent;
import com.sysator.driverapp.tour.inspection.listeners.TourInspectionClickListener;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TourInspectionsPresenter extends FragmentPresenter<TourInspectionsFragment> {

    private long internalRouteId;
    /**
     * Starts as an empty immutable list, so the field is non-null before the first load. Each load
     * replaces it with the store result.
     */
    private List<Inspection> inspections = Collections.emptyList();
    private TourInspectionAdapter adapter;

    @Inject
    InspectionLocalStoreService inspectionLocalStoreService;


    /**
     * Builds the row click listener handed to the adapter. It copies the clicked row's route id
     * and inspection id into the event it posts on the default bus.
     */
    private TourInspectionClickListener createInspectionClickListener() {
        return new TourInspectionClickListener() {
            @Override
            public void onInspectionClick(TourInspectionAdapted tourInspectionAdapted) {
                EventBus eventBus = EventBus.getDefault();
                eventBus.post(new RouteInspectionOpenRequestEvent(
                        tourInspectionAdapted.getInternalRouteId(),
                        tourInspectionAdapted.getInternalInspectionId()
                ));
            }
        };
    }


    /**
     * Field injection runs here, before any lifecycle callback uses the store. The application
     * context must be a PapAppDriverApp, or the cast throws ClassCastException.
     */
    public TourInspectionsPresenter(TourInspectionsFragment view) {
        super(view);
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    @Override
    public void beforeViewCreate(Context context) {
        // The adapter is created once before the view exists, so every loadViewContent call
        // attaches the same instance.
        adapter = new TourInspectionAdapter(createInspectionClickListener(), context,
                ImageLoaderManager.getInstance(context));
    }

    @Override
    public void loadViewContent() {
        TourInspectionsFragment fragment = getView();
        fragment.setToursAdapter(adapter);
        fragment.startItemsRefresh();
        // The finally block stops the spinner even if the store query or setItems throws. setTitle
        // after the try runs only when loading did not throw.
        try {
            inspections = inspectionLocalStoreService.getByInternalRouteId(internalRouteId);
            adapter.setItems(inspections);
        } finally {
            fragment.endItemsRefresh();
        }
        fragment.setTitle(R.string.inspections);
    }

    public void onNewDocumentClickListener() {
        EventBus eventBus = EventBus.getDefault();
        // Requests a new document of the washing-protocol operation type for the current route.
        eventBus.post(new TourInspectionsNewEvent(internalRouteId, CallOperation.Type.WASHING_PROTOCOL.getId()));
    }

    public void onNewInspectionClickListener() {
        EventBus eventBus = EventBus.getDefault();
        // Requests a new document of the inspection operation type for the current route.
        eventBus.post(new TourInspectionsNewEvent(internalRouteId, CallOperation.Type.INSPECTION.getId()));
    }

    public void setInternalRouteId(long internalRouteId) {
        this.internalRouteId = internalRouteId;
    }

    @Override
    public void unloadViewContent() {

    }
}
