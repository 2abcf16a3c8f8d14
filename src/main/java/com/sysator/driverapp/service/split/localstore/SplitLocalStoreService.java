package com.sysator.driverapp.service.split.localstore;

import android.util.Log;

import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.Sequential;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.storage.AbstractLocalStoreService;
import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.routes.activity.RouteActivityType;
import com.sysator.driverapp.routes.actual.json.RouteActivityInformationConverter;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.data.SplitTourDataList;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreight;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;

public class SplitLocalStoreService extends AbstractLocalStoreService<Route, Route> {
    private static final String TAG = "SPLITLOCALSTORE";
    private final ActivityLocalStoreService activityLocalStoreService;
    private final CallDocumentTypeLocalStoreService callDocumentTypeLocalStoreService;
    private final CallLocalStoreService callLocalStoreService;
    private final InspectionLocalStoreService inspectionLocalStoreService;
    private final LocalStorageDaoManager localStorageDaoManager;
    private final RouteLocalStoreDao routeLocalStoreDao;
    private final SplitAssignLocalStoreService splitAssignLocalStoreService;
    private final SplitFreightLocalStoreService splitFreightLocalStoreService;
    private final SplitLocalStoreDao splitLocalStoreDao;

    @Inject
    public SplitLocalStoreService(SplitLocalStoreDao splitLocalStoreDao, CallLocalStoreService callLocalStoreService, SplitFreightLocalStoreService splitFreightLocalStoreService, LocalStorageDaoManager localStorageDaoManager, ActivityLocalStoreService activityLocalStoreService, SplitAssignLocalStoreService splitAssignLocalStoreService, RouteLocalStoreDao routeLocalStoreDao, InspectionLocalStoreService inspectionLocalStoreService, CallDocumentTypeLocalStoreService callDocumentTypeLocalStoreService) {
        this.splitLocalStoreDao = splitLocalStoreDao;
        this.callLocalStoreService = callLocalStoreService;
        this.localStorageDaoManager = localStorageDaoManager;
        this.splitFreightLocalStoreService = splitFreightLocalStoreService;
        this.activityLocalStoreService = activityLocalStoreService;
        this.splitAssignLocalStoreService = splitAssignLocalStoreService;
        this.routeLocalStoreDao = routeLocalStoreDao;
        this.inspectionLocalStoreService = inspectionLocalStoreService;
        this.callDocumentTypeLocalStoreService = callDocumentTypeLocalStoreService;
    }

    /**
     * Each remote tour gets its own transaction. A failure is reported and the loop moves on to
     * the next tour. A tour without a route ID is reported and skipped.
     */
    private void createOrSyncLocalExistingTours(List<Route> list, final long j) {
        Validate.notNull(list, "remoteTours are undefined", new Object[0]);
        for (final Route remoteRoute : list) {
            try {
                this.localStorageDaoManager.getDaoSession().callInTx(new Callable<Route>() {
                    public Route call() {
                        if (remoteRoute.getRouteId() != null) {
                            Route byTourIdAndUserId = SplitLocalStoreService.this.routeLocalStoreDao.getByTourIdAndUserId(remoteRoute.getRouteId(), j);
                            if (byTourIdAndUserId != null) {
                                SplitLocalStoreService.this.update(byTourIdAndUserId, remoteRoute, j);
                            } else {
                                SplitLocalStoreService.this.create(remoteRoute, j);
                            }
                        } else {
                            CrashReporter.message("Tour ID is undefined");
                        }
                        return null;
                    }
                });
            } catch (Exception e) {
                CrashReporter.exception(e);
            }
        }
    }

    /**
     * The split is stored first with the user and tour IDs. Its calls and freight are then stored
     * under the split's internal ID.
     */
    private Split createSplit(Split split, long j, long j2) {
        split.setUserId(j);
        split.setInternalRouteId(j2);
        this.splitLocalStoreDao.create(split);
        this.callLocalStoreService.create(split.getInternalId(), split.getCalls());
        this.splitFreightLocalStoreService.create(split.getInternalId(), split.getFreight());
        return split;
    }

    private void debug(String str, Object... objArr) {
        Log.d(TAG, String.format(str, objArr));
    }

    private boolean deleteLocalSplit(Split split) {
        Validate.notNull(split, "split is undefined", new Object[0]);
        if (!isSplitSyncPossible(split)) {
            if (SplitStatus.Type.isStarted(split.getStatusId())) {
                CrashReporter.message("Unable to delete split (split id: '%s'). Already started", split.getSplitId());
            }
            return false;
        }
        // Children go first: freight, then each call's activities and document types, then the
        // call, and the split last.
        for (SplitFreight freight : split.getFreight()) {
            this.splitFreightLocalStoreService.delete(freight);
        }
        for (Call call : split.getCalls()) {
            this.activityLocalStoreService.deleteByInternalCallId(call.getInternalId());
            this.callDocumentTypeLocalStoreService.deleteByInternalCallId(call.getInternalId());
            this.callLocalStoreService.delete(call);
        }
        delete(split);
        return true;
    }

    private void deleteLocalSplitInTx(Split split) {
        try {
            this.localStorageDaoManager.getDaoSession().callInTx(new Callable<Split>() {
                public Split call() {
                    SplitLocalStoreService.this.deleteLocalSplit(split);
                    return null;
                }
            });
        } catch (Exception e) {
            CrashReporter.exception(e);
        }
    }

    private void deleteLocalTourInTx(final Route route) {
        Validate.notNull(route, "tour is undefined", new Object[0]);
        try {
            this.localStorageDaoManager.getDaoSession().callInTx(new Callable<Route>() {
                public Route call() {
                    if (SplitLocalStoreService.this.isTourSyncPossible(route)) {
                        List splits = route.getSplits();
                        // Set when any split refuses deletion. The tour and its inspections are
                        // then kept, while splits already deleted stay deleted.
                        boolean z = false;
                        if (Utils.notEmptyCollection(splits)) {
                            Iterator it = splits.iterator();
                            while (it.hasNext()) {
                                if (!SplitLocalStoreService.this.deleteLocalSplit((Split) it.next())) {
                                    z = true;
                                }
                            }
                        }
                        if (!z) {
                            // Inspections are removed before the route they reference.
                            SplitLocalStoreService.this.inspectionLocalStoreService.deleteByInternalRouteId(route.getInternalId());
                            SplitLocalStoreService.this.routeLocalStoreDao.delete(route);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            CrashReporter.exception(e);
        }
    }

    private void deleteLocalToursRemovedOnServer(List<Route> list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        for (Route route : list) {
            arrayList.add(route.getRouteId());
        }
        deleteLocalToursRemovedOnServer((List<Long>) arrayList, this.splitAssignLocalStoreService.getAssignedTours(j));
    }

    /**
     * Compares remote route IDs against the tours assigned to the user. Each local tour not listed
     * is deleted in its own transaction.
     */
    private void deleteLocalToursRemovedOnServer(List<Long> list, List<Route> list2) {
        for (Route route : list2) {
            if (!list.contains(route.getRouteId())) {
                deleteLocalTourInTx(route);
            }
        }
    }

    /**
     * Returns the first split with a matching split ID, or null when the route is null or none
     * matches.
     */
    private Split getSplitInTourBySplitId(Route route, Long l) {
        if (route != null) {
            for (Split split : route.getSplits()) {
                if (Utils.equals(split.getSplitId(), l)) {
                    return split;
                }
            }
        }
        return null;
    }

    private boolean isActivityTranslationUpdatePossible(Activity activity, Activity activity2) {
        return isPlannedAndEqualSequences(activity, activity2) && isSameVersionAndCallActivityId(activity, activity2);
    }

    private boolean isOfEqualSequences(Sequential sequential, Sequential sequential2) {
        return Utils.equals(sequential.getSequence(), sequential2.getSequence());
    }

    /**
     * Only the local activity's status is checked for PLANNED.
     */
    private boolean isPlannedAndEqualSequences(Activity activity, Activity activity2) {
        return isOfEqualSequences(activity, activity2) && CallActivityStatus.isPlanned(activity.getStatusId());
    }

    private boolean isSameVersionAndCallActivityId(Activity activity, Activity activity2) {
        return Utils.equals(activity.getVersion(), activity2.getVersion()) && Utils.equals(activity.getCallActivityId(), activity2.getCallActivityId());
    }

    private boolean isSameVersionAndCallId(Call call, Call call2) {
        return Utils.equals(call.getVersion(), call2.getVersion()) && Utils.equals(call.getCallId(), call2.getCallId());
    }

    private boolean isSplitSameVersionAndPlannedStatus(Split split, Split split2) {
        // Both splits must have equal versions and both must be PLANNED. A started or finished
        // split never gets translation updates.
        return Utils.equals(split.getVersion(), split2.getVersion()) && Utils.equals(split.getStatusId(), Long.valueOf(SplitStatus.Type.PLANNED.getId())) && Utils.equals(split2.getStatusId(), Long.valueOf(SplitStatus.Type.PLANNED.getId()));
    }

    /**
     * Only planned or started splits may be synced or deleted. Null is never syncable.
     */
    private boolean isSplitSyncPossible(Split split) {
        if (split != null) {
            Long statusId = split.getStatusId();
            if (SplitStatus.Type.isPlanned(statusId) || SplitStatus.Type.isStarted(statusId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A null usedInInspection counts as not used. Inspection use blocks syncing even for planned
     * or started tours.
     */
    private boolean isTourSyncPossible(Route route) {
        if (route != null) {
            if (Boolean.TRUE.equals(route.getUsedInInspection())) {
                return false;
            }
            Long statusId = route.getStatusId();
            if (RouteStatus.Type.isPlanned(statusId) || RouteStatus.Type.isStarted(statusId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Does nothing if either side is empty or the counts differ. Otherwise activities are paired
     * by their position after sorting by sequence.
     */
    private void sortAndTryToUpdateActivityTranslations(List<Activity> list, List<Activity> list2) {
        String str;
        Object[] objArr;
        if (!Utils.notEmptyCollection(list) || !Utils.notEmptyCollection(list2)) {
            str = "Unable to update call translations. Nothing to update.";
            objArr = new Object[0];
        } else {
            List sortedBySequence = Utils.getSortedBySequence(list);
            List sortedBySequence2 = Utils.getSortedBySequence(list2);
            if (sortedBySequence.size() == sortedBySequence2.size()) {
                for (int i = 0; i < sortedBySequence.size(); i++) {
                    tryToUpdateCallActivityTranslations((Activity) sortedBySequence.get(i), (Activity) sortedBySequence2.get(i));
                }
                return;
            }
            str = "Unable to update call translations. Local call activities differ from the remote.";
            objArr = new Object[0];
        }
        debug(str, objArr);
    }

    private void syncSplit(Split split, Split split2) {
        Validate.notNull(split, "localSplit is undefined", new Object[0]);
        Validate.notNull(split2, "remoteSplit is undefined", new Object[0]);
        split.setName(split2.getName());
        split.setStatusId(split2.getStatusId());
        split.setLoadingPlannedStartTimestamp(split2.getLoadingPlannedStartTimestamp());
        split.setLoadingPlannedEndTimestamp(split2.getLoadingPlannedEndTimestamp());
        split.setDeliveryPlannedStartTimestamp(split2.getDeliveryPlannedStartTimestamp());
        split.setDeliveryPlannedEndTimestamp(split2.getDeliveryPlannedEndTimestamp());
        split.setLoadingPlace(split2.getLoadingPlace());
        split.setDeliveryPlace(split2.getDeliveryPlace());
        split.setSequence(split2.getSequence());
        split.setImageUrl(split2.getImageUrl());
        split.setVersion(split2.getVersion());
        split.setActualEndTimestamp(split2.getActualEndTimestamp());
        split.setNotes(split2.getNotes());
        split.setRouteName(split2.getRouteName());
        split.setWithLoadingPlannedStartTime(split2.getWithLoadingPlannedStartTime());
        split.setWithLoadingPlannedEndTime(split2.getWithLoadingPlannedEndTime());
        split.setWithDeliveryPlannedStartTime(split2.getWithDeliveryPlannedStartTime());
        split.setWithDeliveryPlannedEndTime(split2.getWithDeliveryPlannedEndTime());
        split.setSplitId(split2.getSplitId());
        this.splitLocalStoreDao.update(split);
    }

    private void syncTour(Route route, Route route2) {
        Validate.notNull(route, "localTour is undefined", new Object[0]);
        Validate.notNull(route2, "remoteTour is undefined", new Object[0]);
        route.setName(route2.getName());
        route.setFirstCallId(route2.getFirstCallId());
        route.setLastCallId(route2.getLastCallId());
        route.setStatusId(route2.getStatusId());
        route.setStartDate(route2.getStartDate());
        route.setEndDate(route2.getEndDate());
        route.setTrailer(route2.getTrailer());
        route.setTrailerChassis(route2.getTrailerChassis());
        route.setTrailerValidation(route2.getTrailerValidation());
        route.setTrailerId(route2.getTrailerId());
        route.setTemplateId(route2.getTemplateId());
        this.routeLocalStoreDao.update(route);
    }

    private void tryToCompletelyUpdateCallTranslations(Call call, Call call2) {
        Validate.notNull(call, "localCall is undefined", new Object[0]);
        Validate.notNull(call2, "remoteCall is undefined", new Object[0]);
        if (!isSameVersionAndCallId(call, call2)) {
            debug("Unable to update split (%s) translations. Call status doesn't allow translation updates.", call.getCallId());
        } else {
            // The remote call's activities are its GROUP roots, so they are paired with the local
            // GROUP roots; their children follow in tryToUpdateCallActivityTranslations.
            sortAndTryToUpdateActivityTranslations(this.activityLocalStoreService.getByInternalCallIdAndActivityTypeId(call.getInternalId(), Collections.singletonList(RouteActivityType.GROUP.getId())), call2.getActivities());
        }
    }

    private void tryToUpdateCallActivityTranslations(Activity activity, Activity activity2) {
        String str;
        Object[] objArr;
        Validate.notNull(activity, "localActivity is undefined", new Object[0]);
        Validate.notNull(activity2, "remoteActivity is undefined", new Object[0]);
        if (!isActivityTranslationUpdatePossible(activity, activity2)) {
            str = "Unable to update call activity. Call activity status doesn't allow translation updates";
            objArr = new Object[]{activity.getCallActivityId()};
        } else {
            activity.setName(activity2.getName());
            activity.setQuestion(activity2.getQuestion());
            activity.setActivityJson(RouteActivityInformationConverter.toJson(activity2));
            this.activityLocalStoreService.update(activity);
            // GROUP and TASK activities recurse into their children with the same pairing and
            // status rules.
            if (RouteActivityType.is(activity.getActivityTypeId(), RouteActivityType.GROUP) || RouteActivityType.is(activity.getActivityTypeId(), RouteActivityType.TASK)) {
                sortAndTryToUpdateActivityTranslations(activity.getChildren(), activity2.getChildren());
            }
            str = "Updating call activity translation %s";
            objArr = new Object[]{activity.getCallActivityId()};
        }
        debug(str, objArr);
    }

    private void updateTranslations(Split split, Split split2) {
        Validate.notNull(split, "localSplit is undefined", new Object[0]);
        Validate.notNull(split2, "remoteSplit is undefined", new Object[0]);
        if (!isSplitSameVersionAndPlannedStatus(split, split2)) {
            debug("Unable to update split (%s) translations. Call status doesn't allow translation updates.", split.getSplitId());
            return;
        }
        List calls = split.getCalls();
        List calls2 = split2.getCalls();
        // Unlike the full sync, calls are paired in list order without sorting by sequence. A
        // count mismatch skips all calls without logging.
        if (calls.size() == calls2.size()) {
            for (int i = 0; i < calls.size(); i++) {
                tryToCompletelyUpdateCallTranslations((Call) calls.get(i), (Call) calls2.get(i));
            }
        }
    }

    /**
     * Stores the route for the user first, then each split with the route's internal ID.
     */
    @Override
    protected Route create(Route route, long j) {
        Validate.notNull(route, "tour is undefined", new Object[0]);
        route.setUserId(j);
        this.routeLocalStoreDao.create(route);
        for (Split split : route.getSplits()) {
            createSplit(split, j, route.getInternalId());
        }
        return route;
    }

    public void createOrUpdate(SplitTourDataList splitTourDataList, long j) {
        Validate.notNull(splitTourDataList, "tourDataList is undefined", new Object[0]);
        List data = splitTourDataList.getData();
        if (data != null) {
            createOrUpdate((List<Route>) data, j);
        }
        // Clears the greenDAO session's cached entities so later reads go back to the database. It
        // also runs when the data list is null, and the change event is still posted.
        this.localStorageDaoManager.getDaoSession().clear();
        EventBus.getDefault().post(new SplitLocalStoreChangeEvent());
    }

    @Override
    public void createOrUpdate(List<Route> list, long j) {
        Validate.notNull(list, "remoteTours are undefined", new Object[0]);
        // Assigned local tours missing from the remote list are removed before the remaining
        // remote tours are created or synced.
        deleteLocalToursRemovedOnServer(list, j);
        createOrSyncLocalExistingTours(list, j);
    }

    public void delete(Split split) {
        Validate.notNull(split, "split are undefined", new Object[0]);
        this.splitLocalStoreDao.delete(split);
    }

    public void finishSplit(Split split, long j) {
        Validate.notNull(split, "split is undefined", new Object[0]);
        // Marks the split FINISHED, with the given value as its actual end timestamp.
        split.setStatusId(SplitStatus.Type.FINISHED.getId());
        split.setActualEndTimestamp(j);
        this.splitLocalStoreDao.update(split);
    }

    public Split getByInternalId(long j) {
        return this.splitLocalStoreDao.getByInternalId(j);
    }

    public List<Split> getStartedOrPlannedByInternalTourId(long j) {
        return this.splitLocalStoreDao.getStartedOrPlannedByInternalTourId(j);
    }

    /**
     * True when the tour has at least one started or planned split.
     */
    public boolean isTourContainingStartedOrPlannedSplits(long j) {
        return Utils.notEmptyCollection(this.splitLocalStoreDao.getStartedOrPlannedByInternalTourId(j));
    }

    public void setSplitStatus(Split split, SplitStatus.Type type) {
        Validate.notNull(split, "split is undefined", new Object[0]);
        Validate.notNull(type, "status is undefined", new Object[0]);
        split.setStatusId(type.getId());
        this.splitLocalStoreDao.update(split);
    }

    @Override
    protected Route update(Route route, Route route2, long j) {
        // Tours used in an inspection, or not planned or started, are left as they are. They also
        // get no new splits.
        if (isTourSyncPossible(route)) {
            // Read before syncTour overwrites it, so the check below can tell whether the remote
            // moved the first call.
            Long firstCallId = route.getFirstCallId();
            syncTour(route, route2);
            for (Split split : route.getSplits()) {
                if (isSplitSyncPossible(split)) {
                    // Local splits that are planned or started and absent from the remote tour are
                    // deleted. Other local splits are kept untouched.
                    Split splitInTourBySplitId = getSplitInTourBySplitId(route2, split.getSplitId());
                    if (splitInTourBySplitId == null) {
                        deleteLocalSplitInTx(split);
                    } else {
                        syncSplit(split, splitInTourBySplitId);
                        List calls = split.getCalls();
                        List calls2 = splitInTourBySplitId.getCalls();
                        // Calls are paired by position after sorting both sides by sequence. If
                        // the counts differ, no call is synced, but split fields and freight below
                        // still are.
                        if (calls2.size() == calls.size()) {
                            List sortedBySequence = Utils.getSortedBySequence(calls);
                            List sortedBySequence2 = Utils.getSortedBySequence(calls2);
                            for (int i = 0; i < sortedBySequence.size(); i++) {
                                Call call = (Call) sortedBySequence.get(i);
                                Call call2 = (Call) sortedBySequence2.get(i);
                                this.callLocalStoreService.sync(call, call2);
                                // A call's activities and document types are replaced wholesale
                                // only when it is the remote's first call, that first call ID
                                // changed in this sync, and the tour is still planned.
                                if (Utils.equals(call.getCallId(), route2.getFirstCallId()) && !Utils.equals(firstCallId, route2.getFirstCallId()) && RouteStatus.Type.isPlanned(route.getStatusId())) {
                                    this.activityLocalStoreService.deleteByInternalCallId(call.getInternalId());
                                    this.activityLocalStoreService.create(call.getInternalId(), call2.getActivities());
                                    this.callDocumentTypeLocalStoreService.deleteByInternalCallId(call.getInternalId());
                                    this.callDocumentTypeLocalStoreService.create(call.getInternalId(), call2.getDocumentTypes());
                                }
                            }
                        }
                        this.splitFreightLocalStoreService.sync(split, splitInTourBySplitId);
                    }
                }
            }
            // Runs after the local loop, so splits created here are not synced again. A remote
            // split is created only when no local split has the same split ID.
            for (Split split2 : route2.getSplits()) {
                if (getSplitInTourBySplitId(route, split2.getSplitId()) == null) {
                    createSplit(split2, j, route.getInternalId());
                }
            }
        }
        return route;
    }

    public void update(Split split) {
        this.splitLocalStoreDao.update(split);
    }

    /**
     * Translation-only pass: it touches only splits already stored for this user. It creates,
     * deletes and reorders nothing.
     */
    public void updateTranslations(SplitTourDataList splitTourDataList, long j) {
        Validate.notNull(splitTourDataList, "tourDataList is undefined", new Object[0]);
        List data = splitTourDataList.getData();
        if (Utils.notEmptyCollection(data)) {
            Iterator it = data.iterator();
            while (it.hasNext()) {
                List splits = ((Route) it.next()).getSplits();
                if (Utils.notEmptyCollection(splits)) {
                    Iterator it2 = splits.iterator();
                    while (it2.hasNext()) {
                        Split split = (Split) it2.next();
                        Split bySplitIdAndUserIds = this.splitLocalStoreDao.getBySplitIdAndUserIds(split.getSplitId(), j);
                        if (bySplitIdAndUserIds != null) {
                            updateTranslations(bySplitIdAndUserIds, split);
                        }
                    }
                }
            }
        }
    }
}
