/*
 * Loads the current user's assigned tours into the list adapter and reacts to taps and menu
 * actions. beforeViewCreate must run before loadViewContent, because it builds the adapter and its
 * click listener, which the load then hands to the view. Each load reads the assigned tours, fills
 * the adapter, sets the title and rebuilds the reveal-menu options from the templates stored at
 * that moment; a split store change reruns the same load. Tapping a tour posts an open event on
 * the default EventBus unless its inspection or document is already finished.
 */
package com.sysator.driverapp.tour;

import android.content.Context;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.framework.function.Function;
import com.sysator.driverapp.framework.function.Supplier;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.service.documents.call.CallDocumentStatus;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.split.data.RequestTourCreationJob;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.localstore.Template;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.tour.adapter.TourAdapted;
import com.sysator.driverapp.tour.adapter.TourAdapter;
import com.sysator.driverapp.tour.adapter.TourAdapterService;
import com.sysator.driverapp.tour.adapter.TourClickListener;
import com.sysator.driverapp.tour.events.RouteInspectionOpenRequestEvent;
import com.sysator.driverapp.tour.events.TourDocumentsOpenEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ToursPresenter extends FragmentPresenter<ToursFragment> {

	/**
	 * These fields are filled by the application component inside the constructor; they must stay
	 * non-private for Dagger field injection.
	 */
	@Inject
	CallLocalStoreService callLocalStoreService;

	@Inject
	InspectionLocalStoreService inspectionLocalStoreService;

	@Inject
	RouteLocalStoreDao routeLocalStoreDao;

	@Inject
	RouteLocalStoreService routeLocalStoreService;

	@Inject
	SplitAssignLocalStoreService splitAssignLocalStoreService;

	@Inject
	TemplateLocalStoreService templateLocalStoreService;

	@Inject
	TourAdapterService tourAdapterService;

	private TourAdapter toursAdapter;
	/**
	 * Starts as an immutable empty list and is replaced on every load.
	 */
	private List<Route> tours = Collections.emptyList();

	public ToursPresenter(ToursFragment view) {
		super(view);

		((PapAppDriverApp)PapAppDriverApp.getAppContext()).getComponents().inject(this);
	}

	/**
	 * A fresh option list is built on each load, so the inspection option gets the templates read
	 * at that moment; the returned list cannot be modified.
	 */
	private List<ActivityAdditionalMenuOption> createAdditionalMenuOptions() {
		final List<ActivityAdditionalMenuOption> additionalMenuOptions = new ArrayList<ActivityAdditionalMenuOption>();

		additionalMenuOptions.add(new WashingProtocolMenuOption(createSelectedTourIdSupplierForWashingProtocol()));

		final List<Template> templates = templateLocalStoreService.getAll();

		additionalMenuOptions.add(new InspectionMenuOption(templates, createSelectedTourIdSupplierForInspection(), getContext()));

		return Collections.unmodifiableList(additionalMenuOptions);
	}

	private TourClickListener createClientTourClickListener() {
		return new TourClickListener() {
			@Override
			public void onTourClick(TourAdapted tour) {

				// Only inspection and washing-protocol tours react to a tap, and tours of any
				// other operation are ignored; a finished item shows a message instead of being
				// reopened.
				if (tour.getOperation() == CallOperation.Type.INSPECTION) {
					if (tour.getInspectionStatus() != InspectionStatus.Type.FINISHED) {
						final RouteInspectionOpenRequestEvent event = new RouteInspectionOpenRequestEvent(tour.getInternalRouteId(), tour.getInternalId());
						EventBus.getDefault().post(event);
					} else {
						getView().showMessage(R.string.inspection_already_finished);
					}
				} else if (tour.getOperation() == CallOperation.Type.WASHING_PROTOCOL) {
					if (tour.getDocumentStatus() != CallDocumentStatus.Type.FINISHED) {
						EventBus.getDefault().post(new TourDocumentsOpenEvent(tour.getInternalId()));
					} else {
						getView().showMessage(R.string.document_already_finished);
					}
				}
			}
		};
	}

	private Function<Long, Long> createSelectedTourIdSupplierForInspection() {
		return new Function<Long, Long>() {
			@Override
			public Long apply(Long templateId) {
				// Looks for a route of the current user not yet used in an inspection for this
				// template; if none exists, the user sees a message, a tour-creation request is
				// queued, and null tells the caller not to post an event.
				final Route selectedTour = routeLocalStoreService.getRouteNotUsedInInspectionForTemplate(StorageService.getUserId(),
						templateId);

				if (selectedTour != null) {
					return selectedTour.getInternalId();
				}

				getView().showMessage(R.string.documents_unavailable);

				final RequestTourCreationJob requestTourCreationJob = new RequestTourCreationJob();

				JobManagerConfig.getJobManager().addJobInBackground(requestTourCreationJob);

				return null;
			}
		};
	}

	private Supplier<Long> createSelectedTourIdSupplierForWashingProtocol() {
		return new Supplier<Long>() {
			@Override
			public Long get() {
				// Same fallback as the inspection supplier, but the route lookup does not filter
				// by template.
				final Route selectedTour = routeLocalStoreService.getRouteNotUsedInInspection(StorageService.getUserId());

				if (selectedTour != null) {
					return selectedTour.getInternalId();
				}

				getView().showMessage(R.string.documents_unavailable);

				final RequestTourCreationJob requestTourCreationJob = new RequestTourCreationJob();

				JobManagerConfig.getJobManager().addJobInBackground(requestTourCreationJob);

				return null;
			}
		};
	}

	@Override
	public void beforeViewCreate(Context context) {
		toursAdapter = new TourAdapter(context, ImageLoaderManager.getInstance(context), createClientTourClickListener());
	}

	@Override
	public void loadViewContent() {
		getView().setToursAdapter(toursAdapter);
		// The spinner is shown during the synchronous read, and finally clears it even if loading
		// throws; in that case the title and menu steps below are skipped.
		getView().startItemsRefresh();

		try {
			tours = splitAssignLocalStoreService.getAssignedTours(StorageService.getUserId());

			toursAdapter.setItems(tours, tourAdapterService);
		} finally {
			getView().endItemsRefresh();
		}
		
		getView().setTitle(R.string.documents);
		getView().loadAdditionalRevealMenu(createAdditionalMenuOptions());
	}

	@Override
	public void unloadViewContent() {

	}

	public void onSplitLocalStorageChangeEvent() {
		// A store change reruns the whole load, which also reattaches the adapter and rebuilds the
		// menu options.
		loadViewContent();
	}

	public void onStartInspection() {
		getView().showRevealMenu();
	}
}
