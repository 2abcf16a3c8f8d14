/*
 * Looks up, from local stores, the inspection, washing-protocol document and template name that
 * TourAdapter needs for each row. Each lookup returns null at the first missing link instead of
 * throwing, and TourAdapter skips any route for which it gets null.
 */
package com.sysator.driverapp.tour.adapter;

import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.localstore.Template;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

public class TourAdapterService {

    private final RouteLocalStoreDao routeLocalStoreDao;
    private final CallLocalStoreService callLocalStoreService;
    private final CallDocumentLocalStoreService callDocumentLocalStoreService;
    private final InspectionLocalStoreService inspectionLocalStoreService;
    private final TemplateLocalStoreService templateLocalStoreService;

    public TourAdapterService(RouteLocalStoreDao routeLocalStoreDao,
                              CallLocalStoreService callLocalStoreService,
                              CallDocumentLocalStoreService callDocumentLocalStoreService,
                              InspectionLocalStoreService inspectionLocalStoreService,
                              TemplateLocalStoreService templateLocalStoreService) {
        this.routeLocalStoreDao = routeLocalStoreDao;
        this.callLocalStoreService = callLocalStoreService;
        this.callDocumentLocalStoreService = callDocumentLocalStoreService;
        this.inspectionLocalStoreService = inspectionLocalStoreService;
        this.templateLocalStoreService = templateLocalStoreService;
    }

    /**
     * A null templateId and an unknown template both give null instead of an error.
     */
    public String getTemplateName(Long templateId) {
        if (templateId != null) {
            final Template template = this.templateLocalStoreService.getTemplateByTemplateId(templateId);
            if (template != null) {
                return template.getName();
            }
        }

        return null;
    }

    public CallDocument getTourDocument(long routeInternalId) {
        // The document is reached in three steps: the route by its internal id, then the call
        // matching the route's last call id within that route, then the document attached to that
        // call's internal id.
        final Route route = this.routeLocalStoreDao.getByInternalId(routeInternalId);
        if (route != null) {
            // Only the route's last call is consulted, so documents belonging to earlier calls on
            // the same route are not returned.
            final Call cl = this.callLocalStoreService.getByCallIdAndInternalRouteId(route.getLastCallId(), routeInternalId);
            if (cl != null) {
                final CallDocument document = this.callDocumentLocalStoreService.getByInternalCallId(cl.getInternalId());
                if (document != null) {
                    return document;
                }
            }
        }

        return null;
    }

    public Inspection getTourInspection(long routeInternalId) {
        // The lookup is limited to the current user through StorageService.getUserId and returns
        // only the route's last inspection, as chosen by the store.
        Inspection inspection = inspectionLocalStoreService.getRouteLastInspection(routeInternalId, StorageService.getUserId());
        if (inspection != null)
            return inspection;

        return null;
    }
}
