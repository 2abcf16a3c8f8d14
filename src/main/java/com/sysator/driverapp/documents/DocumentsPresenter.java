/*
 * Drives the document screen for one call document: it loads the document from the local store and
 * builds one button per document type. Tapping a button stores that type in
 * selectedCallDocumentType and starts the picture option. The resulting TakePictureSuccessEvent
 * arrives through the fragment; the picture is stored locally and queued as a
 * DocumentPictureSendingJob. After each picture the buttons are rebuilt. Once every type reports
 * pictures, the document is marked finished, a DocumentFinishJob is queued, the route is finished
 * and a tours-list event is posted.
 */
package com.sysator.driverapp.documents;

import android.content.Intent;
import android.view.View;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.framework.function.Supplier;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.activity.additionalmenu.impl.OpenGalleryMenuOption;
import com.sysator.driverapp.routes.activity.additionalmenu.impl.TakePictureMenuOption;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;
import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.documents.call.CallDocumentType;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.ToursListOpenAfterInspectionFinishEvent;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreight;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.split.details.SplitDetailsMoreInfoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DocumentsPresenter extends FragmentPresenter<DocumentsFragment> {

  @Inject
  RouteLocalStoreDao routeLocalStoreDao;
  @Inject
  CallLocalStoreService callLocalStoreService;
  @Inject
  SplitFreightLocalStoreService splitFreightLocalStoreService;
  @Inject
  CallDocumentLocalStoreService callDocumentLocalStoreService;
  @Inject
  CallDocumentTypePictureLocalStoreService callDocumentTypePictureLocalStoreService;
  @Inject
  CallDocumentTypeLocalStoreService callDocumentTypeLocalStoreService;
  @Inject
  InspectionLocalStoreService inspectionLocalStoreService;
  @Inject
  ActivityCompletionLocalStoreService activityCompletionLocalStoreService;
  /**
   * Set by the fragment in onCreate before content loads; stays null if setInternalCallDocumentId
   * is never called.
   */
  private Long internalCallDocumentId;
  /**
   * Created on the first loadViewContent and reused afterwards; activity and permission results
   * are forwarded to it.
   */
  private TakePictureMenuOption takePictureMenuOption;
  private Long internalCallId;
  private Long internalRouteId;
  private List<CallDocumentType> documentTypes;
  /**
   * The type the next picture belongs to; a button tap sets it and the picture result reads it, so
   * the most recently tapped type wins.
   */
  private CallDocumentType selectedCallDocumentType;

  public DocumentsPresenter(DocumentsFragment view) {
    super(view);
    ((PapAppDriverApp) PapAppDriverApp.getAppContext())
        .getComponents()
        .inject(this);
  }

  private List<ActivityAdditionalMenuOption> createAdditionalMenuOptions() {
    final List<ActivityAdditionalMenuOption> options = new ArrayList<>();
    options.add(
        new OpenGalleryMenuOption(getView(), getCallInternalIdSupplier()));
    // Read-only list holding just the gallery option; picture taking is started from the document
    // buttons rather than from this menu.
    return Collections.unmodifiableList(options);
  }

  private List<DocumentItemHelper> createDocumentItemButtons() {
    // Pushes the new views to the fragment as a side effect and returns the helpers so callers can
    // inspect their completion flags.
    List<DocumentItemHelper> items = createDocumentTypeItems(documentTypes);
    final List<View> views = new ArrayList<>(items.size());
    for (DocumentItemHelper item : items) {
      views.add(item.getView());
    }
    getView().setTemplateDocumentViews(views);
    return items;
  }

  private View.OnClickListener createDocumentTypeClickListener(
      final CallDocumentType callDocumentType) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Stored before execute so that onTakePictureSuccess knows which type the picture is for.
        selectedCallDocumentType = callDocumentType;
        takePictureMenuOption.execute();
      }
    };
  }

  private List<DocumentItemHelper> createDocumentTypeItems(List<CallDocumentType> documentTypes) {
    // A null list, as before any document has been loaded, yields no buttons.
    if (documentTypes != null) {
      final List<DocumentItemHelper> items = new ArrayList<>(documentTypes.size());
      for (final CallDocumentType callDocumentType : documentTypes) {
        final DocumentItemHelper item = new DocumentItemHelper(getContext());
        item.setName(callDocumentType.getName());
        item.setSequence(callDocumentType.getSequence());
        final View.OnClickListener clickListener = createDocumentTypeClickListener(
            callDocumentType);
        if (clickListener != null) {
          item.setClickListener(clickListener);
        }
        // An item counts as completed when the picture store holds pictures for this type's
        // internal id.
        item.setCompleted(callDocumentTypePictureLocalStoreService.documentTypeHasPictures(
            callDocumentType.getInternalId()));
        items.add(item);
      }
      return items;
    } else {
      return Collections.emptyList();
    }
  }

  private void finishCallDocumentAndCreateJob() {
    if (internalCallDocumentId != null) {
      // The finish job is queued only when the local store reports that finishing succeeded.
      if (callDocumentLocalStoreService.finishCallDocument(internalCallDocumentId)) {
        JobManagerConfig.getJobManager()
            .addJobInBackground(new DocumentFinishJob(internalCallDocumentId));
      }
    }
  }

  private Supplier<Long> getCallInternalIdSupplier() {
    return new Supplier<Long>() {
      // Reads the field on each get rather than capturing it, so the gallery option sees the id
      // set by the latest loadViewContent, or null before one was found.
      @Override
      public Long get() {
        return internalCallId;
      }
    };
  }

  private void loadSplitMoreInfo(View view, Route route, Call firstCall, Call lastCall) {
    // Freights are looked up by the first call's split and shown together with the route and both
    // calls in the given view.
    final List<SplitFreight> freights = splitFreightLocalStoreService.getByInternalSplitId(
        firstCall.getInternalSplitId()
    );

    final SplitDetailsMoreInfoHelper moreInfoHelper = new SplitDetailsMoreInfoHelper(view);
    moreInfoHelper.load(route, firstCall, lastCall, freights);
  }

  public void finishDocumentIfAllDocumentsCompleted(List<DocumentItemHelper> items) {
    // An empty list leaves this true, so with no document types the document is finished at once.
    // Example: with three items where the second is incomplete, the loop stops at the second and
    // nothing is finished.
    boolean allDocumentsCompleted = true;
    for (DocumentItemHelper item : items) {
      if (!item.isCompleted()) {
        allDocumentsCompleted = false;
        break;
      }
    }
    if (allDocumentsCompleted) {
      finishCallDocumentAndCreateJob();
      // Finishes the route with the current time in milliseconds, passing null as the third
      // argument.
      activityCompletionLocalStoreService.finishRoute(
          internalRouteId,
          new Date().getTime(),
          null);
      EventBus.getDefault().post(new ToursListOpenAfterInspectionFinishEvent());
    }
  }

  @Override
  public void loadViewContent() {
    if (takePictureMenuOption == null) {
      // Built only once, so reloads keep the same option that activity and permission results are
      // forwarded to.
      takePictureMenuOption = new TakePictureMenuOption(
          getContext(),
          getView(),
          0L,
          0L);
    }
    final CallDocument callDocument = callDocumentLocalStoreService.getByInternalId(
        internalCallDocumentId);
    // A missing document clears the title and leaves the buttons and labels as they were, yet the
    // reveal menu below is still loaded.
    if (callDocument != null) {
      // The route is reached through the document's call and split; its internal id is kept for
      // finishing the route later.
      final Route route = callDocument.getCall().getSplit().getRoute();
      internalRouteId = route.getInternalId();
      internalCallId = callDocument.getInternalCallId();
      documentTypes = callDocumentTypeLocalStoreService.getByInternalCallId(
          callDocument.getInternalCallId());
      createDocumentItemButtons();
      getView().setTitle(R.string.washing_protocol);
      getView().setTourNumber(route.getName());
      getView().setTrailer(callDocument.getTrailer());
    } else {
      getView().unsetTitle();
    }
    getView().loadAdditionalRevealMenu(createAdditionalMenuOptions());
  }

  @Override
  public void unloadViewContent() {
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    takePictureMenuOption.onActivityResult(requestCode, resultCode, data);
  }

  public boolean onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    return takePictureMenuOption.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  public void onTakePictureSuccess(TakePictureSuccessEvent event) {
    final String comment = event.getComment();
    final String path = event.getTakenPicture();
    // Without a tapped type or a document id, the picture is ignored.
    if (selectedCallDocumentType != null && internalCallDocumentId != null) {
      // The picture is stored locally first, and the job receives only the new record's internal
      // id.
      final DocumentPictureSendingJob job = DocumentPictureSendingJob.create(
          callDocumentTypePictureLocalStoreService.createDocumentPicture(
              internalCallDocumentId,
              selectedCallDocumentType.getInternalId(),
              selectedCallDocumentType.getCallDocumentTypeId(),
              path,
              comment).getInternalId());
      JobManagerConfig.getJobManager().addJobInBackground(job);
      // Rebuilt so that completion is read again from the picture store; the fresh items then
      // decide whether the document is finished.
      final List<DocumentItemHelper> items = createDocumentItemButtons();
      finishDocumentIfAllDocumentsCompleted(items);
    }
  }

  public void setInternalCallDocumentId(long internalCallDocumentId) {
    // Autoboxed into the Long field, so once this has been called the id is never null.
    this.internalCallDocumentId = internalCallDocumentId;
  }
}
