/*
 * Keeps one user's locally stored tours, splits, calls, activities, document types and freight in
 * line with the tour list received from the server. createOrUpdate first deletes local assigned
 * tours whose route id is absent remotely, then updates or creates each remote tour in its own
 * DAO-session transaction, reporting failures to CrashReporter instead of throwing. Only planned
 * or started tours and splits are changed, and tours used in an inspection are left alone. A
 * separate pass, updateTranslations, copies texts from remote activities onto matching planned
 * local ones.
 */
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
     * Each remote tour runs in its own callInTx, so an exception for one tour is caught and
     * reported here and the remaining tours are still processed.
     */
    private void createOrSyncLocalExistingTours(List<Route> remoteTours, final long userId) {
        Validate.notNull(remoteTours, "remoteTours are undefined");
        for (final Route remoteRoute : remoteTours) {
            try {
                this.localStorageDaoManager.getDaoSession().callInTx(new Callable<Route>() {
                    public Route call() {
                        // A tour without a route id cannot be matched to a local one, so it is
                        // only reported and is neither created nor updated.
                        if (remoteRoute.getRouteId() != null) {
                            // The lookup uses both route id and user id, so the same server tour
                            // is stored separately for each user.
                            Route localTour = SplitLocalStoreService.this.routeLocalStoreDao.getByTourIdAndUserId(remoteRoute.getRouteId(), userId);
                            if (localTour != null) {
                                SplitLocalStoreService.this.update(localTour, remoteRoute, userId);
                            } else {
                                SplitLocalStoreService.this.create(remoteRoute, userId);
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
     * Stamps the owner and parent tour onto the split before saving it; calls and freight are
     * saved after the split because they are keyed by its internal id.
     */
    private Split createSplit(Split split, long userId, long internalRouteId) {
        split.setUserId(userId);
        split.setInternalRouteId(internalRouteId);
        this.splitLocalStoreDao.create(split);
        this.callLocalStoreService.create(split.getInternalId(), split.getCalls());
        this.splitFreightLocalStoreService.create(split.getInternalId(), split.getFreight());
        return split;
    }

    /**
     * Uses String.format, so a literal percent sign in a message must be written as two, and extra
     * arguments without a matching specifier are ignored.
     */
    private void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /**
     * Deletes a planned or started split after its freight and, per call, its activities, document
     * types and the call itself. Any other status deletes nothing and returns false, which
     * deleteLocalTourInTx uses to keep the tour.
     */
    private boolean deleteLocalSplit(Split split) {
        Validate.notNull(split, "split is undefined");
        if (!isSplitSyncPossible(split)) {
            if (SplitStatus.Type.isStarted(split.getStatusId())) {
                CrashReporter.message("Unable to delete split (split id: '%s'). Already started", split.getSplitId());
            }
            return false;
        }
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

    /**
     * Runs the split deletion in its own transaction; the boolean result is dropped and any
     * exception is reported, not thrown.
     */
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

    /**
     * Deletes the tour only when isTourSyncPossible allows it; its inspection records and row go
     * only if every split could be deleted.
     */
    private void deleteLocalTourInTx(final Route route) {
        Validate.notNull(route, "tour is undefined");
        try {
            this.localStorageDaoManager.getDaoSession().callInTx(new Callable<Route>() {
                public Route call() {
                    if (SplitLocalStoreService.this.isTourSyncPossible(route)) {
                        List<Split> splits = route.getSplits();
                        // Example: splits planned and finished, so the planned one is deleted, the
                        // finished one returns false, splitKept becomes true and the tour row and
                        // inspection records stay.
                        boolean splitKept = false;
                        if (Utils.notEmptyCollection(splits)) {
                            for (Split split : splits) {
                                if (!SplitLocalStoreService.this.deleteLocalSplit(split)) {
                                    splitKept = true;
                                }
                            }
                        }
                        if (!splitKept) {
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

    /**
     * Collects the remote route ids (null ones included) and checks them against the tours
     * assigned to this user locally.
     */
    private void deleteLocalToursRemovedOnServer(List<Route> remoteTours, long userId) {
        List<Long> remoteRouteIds = new ArrayList<>(remoteTours.size());
        for (Route route : remoteTours) {
            remoteRouteIds.add(route.getRouteId());
        }
        deleteLocalToursRemovedOnServer(remoteRouteIds, this.splitAssignLocalStoreService.getAssignedTours(userId));
    }

    /**
     * Example: remote ids [5, 7] and assigned tours 5 and 6, so only tour 6 goes to
     * deleteLocalTourInTx, which may still keep it depending on its status and splits.
     */
    private void deleteLocalToursRemovedOnServer(List<Long> remoteRouteIds, List<Route> assignedTours) {
        for (Route route : assignedTours) {
            if (!remoteRouteIds.contains(route.getRouteId())) {
                deleteLocalTourInTx(route);
            }
        }
    }

    /**
     * Linear search by split id; null for a null route or no match. update reads null as a split
     * removed remotely (local side) or a new split (remote side).
     */
    private Split getSplitInTourBySplitId(Route route, Long splitId) {
        if (route != null) {
            for (Split split : route.getSplits()) {
                if (Utils.equals(split.getSplitId(), splitId)) {
                    return split;
                }
            }
        }
        return null;
    }

    /**
     * Texts may be overwritten only when sequences match, the local activity is still planned, and
     * version and call activity id are equal.
     */
    private boolean isActivityTranslationUpdatePossible(Activity localActivity, Activity remoteActivity) {
        return isPlannedAndEqualSequences(localActivity, remoteActivity) && isSameVersionAndCallActivityId(localActivity, remoteActivity);
    }

    private boolean isOfEqualSequences(Sequential local, Sequential remote) {
        return Utils.equals(local.getSequence(), remote.getSequence());
    }

    private boolean isPlannedAndEqualSequences(Activity localActivity, Activity remoteActivity) {
        return isOfEqualSequences(localActivity, remoteActivity) && CallActivityStatus.isPlanned(localActivity.getStatusId());
    }

    private boolean isSameVersionAndCallActivityId(Activity localActivity, Activity remoteActivity) {
        return Utils.equals(localActivity.getVersion(), remoteActivity.getVersion()) && Utils.equals(localActivity.getCallActivityId(), remoteActivity.getCallActivityId());
    }

    private boolean isSameVersionAndCallId(Call localCall, Call remoteCall) {
        return Utils.equals(localCall.getVersion(), remoteCall.getVersion()) && Utils.equals(localCall.getCallId(), remoteCall.getCallId());
    }

    /**
     * Both splits must be PLANNED and share a version; a started split keeps its current texts.
     */
    private boolean isSplitSameVersionAndPlannedStatus(Split localSplit, Split remoteSplit) {
        return Utils.equals(localSplit.getVersion(), remoteSplit.getVersion()) && Utils.equals(localSplit.getStatusId(), Long.valueOf(SplitStatus.Type.PLANNED.getId())) && Utils.equals(remoteSplit.getStatusId(), Long.valueOf(SplitStatus.Type.PLANNED.getId()));
    }

    /**
     * Null, or any status other than planned or started, returns false, so finished splits are
     * never synced or deleted.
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
     * Being used in an inspection blocks sync whatever the status; otherwise only planned or
     * started tours qualify.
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
     * Activities are paired by position after both lists are sorted by sequence; an empty list on
     * either side or differing sizes skips this whole level. Example: local sequences [2, 1] and
     * remote [1, 2] both sort to [1, 2] and are paired 1 with 1, 2 with 2.
     */
    private void sortAndTryToUpdateActivityTranslations(List<Activity> localActivities, List<Activity> remoteActivities) {
        if (!Utils.notEmptyCollection(localActivities) || !Utils.notEmptyCollection(remoteActivities)) {
            debug("Unable to update call translations. Nothing to update.");
        } else {
            List<Activity> sortedLocalActivities = Utils.getSortedBySequence(localActivities);
            List<Activity> sortedRemoteActivities = Utils.getSortedBySequence(remoteActivities);
            if (sortedLocalActivities.size() == sortedRemoteActivities.size()) {
                for (int i = 0; i < sortedLocalActivities.size(); i++) {
                    tryToUpdateCallActivityTranslations(sortedLocalActivities.get(i), sortedRemoteActivities.get(i));
                }
                return;
            }
            debug("Unable to update call translations. Local call activities differ from the remote.");
        }
    }

    /**
     * Copies every listed remote field, including split id and version, and saves at once; the
     * user id, internal id and internal route id stay local. Calls and freight are synced
     * separately by update.
     */
    private void syncSplit(Split localSplit, Split remoteSplit) {
        Validate.notNull(localSplit, "localSplit is undefined");
        Validate.notNull(remoteSplit, "remoteSplit is undefined");
        localSplit.setName(remoteSplit.getName());
        localSplit.setStatusId(remoteSplit.getStatusId());
        localSplit.setLoadingPlannedStartTimestamp(remoteSplit.getLoadingPlannedStartTimestamp());
        localSplit.setLoadingPlannedEndTimestamp(remoteSplit.getLoadingPlannedEndTimestamp());
        localSplit.setDeliveryPlannedStartTimestamp(remoteSplit.getDeliveryPlannedStartTimestamp());
        localSplit.setDeliveryPlannedEndTimestamp(remoteSplit.getDeliveryPlannedEndTimestamp());
        localSplit.setLoadingPlace(remoteSplit.getLoadingPlace());
        localSplit.setDeliveryPlace(remoteSplit.getDeliveryPlace());
        localSplit.setSequence(remoteSplit.getSequence());
        localSplit.setImageUrl(remoteSplit.getImageUrl());
        localSplit.setVersion(remoteSplit.getVersion());
        localSplit.setActualEndTimestamp(remoteSplit.getActualEndTimestamp());
        localSplit.setNotes(remoteSplit.getNotes());
        localSplit.setRouteName(remoteSplit.getRouteName());
        localSplit.setWithLoadingPlannedStartTime(remoteSplit.getWithLoadingPlannedStartTime());
        localSplit.setWithLoadingPlannedEndTime(remoteSplit.getWithLoadingPlannedEndTime());
        localSplit.setWithDeliveryPlannedStartTime(remoteSplit.getWithDeliveryPlannedStartTime());
        localSplit.setWithDeliveryPlannedEndTime(remoteSplit.getWithDeliveryPlannedEndTime());
        localSplit.setSplitId(remoteSplit.getSplitId());
        this.splitLocalStoreDao.update(localSplit);
    }

    /**
     * Copies header fields, status and trailer data and saves at once; splits and usedInInspection
     * are not touched here.
     */
    private void syncTour(Route localTour, Route remoteTour) {
        Validate.notNull(localTour, "localTour is undefined");
        Validate.notNull(remoteTour, "remoteTour is undefined");
        localTour.setName(remoteTour.getName());
        localTour.setFirstCallId(remoteTour.getFirstCallId());
        localTour.setLastCallId(remoteTour.getLastCallId());
        localTour.setStatusId(remoteTour.getStatusId());
        localTour.setStartDate(remoteTour.getStartDate());
        localTour.setEndDate(remoteTour.getEndDate());
        localTour.setTrailer(remoteTour.getTrailer());
        localTour.setTrailerChassis(remoteTour.getTrailerChassis());
        localTour.setTrailerValidation(remoteTour.getTrailerValidation());
        localTour.setTrailerId(remoteTour.getTrailerId());
        localTour.setTemplateId(remoteTour.getTemplateId());
        this.routeLocalStoreDao.update(localTour);
    }

    /**
     * The call version and call id must both match before any of its activities are compared.
     */
    private void tryToCompletelyUpdateCallTranslations(Call localCall, Call remoteCall) {
        Validate.notNull(localCall, "localCall is undefined");
        Validate.notNull(remoteCall, "remoteCall is undefined");
        if (!isSameVersionAndCallId(localCall, remoteCall)) {
            debug("Unable to update split (%s) translations. Call status doesn't allow translation updates.", localCall.getCallId());
        } else {
            // The remote call's activities are its GROUP roots, so they are paired with the local
            // GROUP roots; their children follow in tryToUpdateCallActivityTranslations.
            sortAndTryToUpdateActivityTranslations(this.activityLocalStoreService.getByInternalCallIdAndActivityTypeId(localCall.getInternalId(), Collections.singletonList(RouteActivityType.GROUP.getId())), remoteCall.getActivities());
        }
    }

    private void tryToUpdateCallActivityTranslations(Activity localActivity, Activity remoteActivity) {
        Validate.notNull(localActivity, "localActivity is undefined");
        Validate.notNull(remoteActivity, "remoteActivity is undefined");
        if (!isActivityTranslationUpdatePossible(localActivity, remoteActivity)) {
            debug("Unable to update call activity. Call activity status doesn't allow translation updates", localActivity.getCallActivityId());
        } else {
            localActivity.setName(remoteActivity.getName());
            localActivity.setQuestion(remoteActivity.getQuestion());
            // The whole remote activity is serialized and replaces the stored JSON, not only the
            // name and question.
            localActivity.setActivityJson(RouteActivityInformationConverter.toJson(remoteActivity));
            this.activityLocalStoreService.update(localActivity);
            // GROUP and TASK activities recurse into their children with the same pairing and
            // status rules.
            if (RouteActivityType.is(localActivity.getActivityTypeId(), RouteActivityType.GROUP) || RouteActivityType.is(localActivity.getActivityTypeId(), RouteActivityType.TASK)) {
                sortAndTryToUpdateActivityTranslations(localActivity.getChildren(), remoteActivity.getChildren());
            }
            debug("Updating call activity translation %s", localActivity.getCallActivityId());
        }
    }

    /**
     * Unlike activities, calls are paired by list position without sorting; differing call counts
     * skip every call of the split.
     */
    private void updateTranslations(Split localSplit, Split remoteSplit) {
        Validate.notNull(localSplit, "localSplit is undefined");
        Validate.notNull(remoteSplit, "remoteSplit is undefined");
        if (!isSplitSameVersionAndPlannedStatus(localSplit, remoteSplit)) {
            debug("Unable to update split (%s) translations. Call status doesn't allow translation updates.", localSplit.getSplitId());
            return;
        }
        List<Call> localCalls = localSplit.getCalls();
        List<Call> remoteCalls = remoteSplit.getCalls();
        if (localCalls.size() == remoteCalls.size()) {
            for (int i = 0; i < localCalls.size(); i++) {
                tryToCompletelyUpdateCallTranslations(localCalls.get(i), remoteCalls.get(i));
            }
        }
    }

    /**
     * The tour is saved with the user id first; the splits are saved afterwards because they take
     * its internal id as parent key.
     */
    @Override
    protected Route create(Route route, long userId) {
        Validate.notNull(route, "tour is undefined");
        route.setUserId(userId);
        this.routeLocalStoreDao.create(route);
        for (Split split : route.getSplits()) {
            createSplit(split, userId, route.getInternalId());
        }
        return route;
    }

    /**
     * Null data skips the sync but still clears the session and posts the event. Clearing the
     * greenDAO session drops cached entities so later reads load the stored rows; the event tells
     * subscribers the local store changed.
     */
    public void createOrUpdate(SplitTourDataList splitTourDataList, long userId) {
        Validate.notNull(splitTourDataList, "tourDataList is undefined");
        List<Route> data = splitTourDataList.getData();
        if (data != null) {
            createOrUpdate(data, userId);
        }
        this.localStorageDaoManager.getDaoSession().clear();
        EventBus.getDefault().post(new SplitLocalStoreChangeEvent());
    }

    @Override
    public void createOrUpdate(List<Route> remoteTours, long userId) {
        Validate.notNull(remoteTours, "remoteTours are undefined");
        deleteLocalToursRemovedOnServer(remoteTours, userId);
        createOrSyncLocalExistingTours(remoteTours, userId);
    }

    /**
     * Deletes only the split row; deleteLocalSplit removes the children before calling this.
     */
    public void delete(Split split) {
        Validate.notNull(split, "split are undefined");
        this.splitLocalStoreDao.delete(split);
    }

    /**
     * Once FINISHED, the split fails isSplitSyncPossible, so later syncs neither change nor delete
     * it.
     */
    public void finishSplit(Split split, long actualEndTimestamp) {
        Validate.notNull(split, "split is undefined");
        split.setStatusId(SplitStatus.Type.FINISHED.getId());
        split.setActualEndTimestamp(actualEndTimestamp);
        this.splitLocalStoreDao.update(split);
    }

    public Split getByInternalId(long internalId) {
        return this.splitLocalStoreDao.getByInternalId(internalId);
    }

    public List<Split> getStartedOrPlannedByInternalTourId(long internalTourId) {
        return this.splitLocalStoreDao.getStartedOrPlannedByInternalTourId(internalTourId);
    }

    /**
     * True when the tour has at least one planned or started split.
     */
    public boolean isTourContainingStartedOrPlannedSplits(long internalTourId) {
        return Utils.notEmptyCollection(this.splitLocalStoreDao.getStartedOrPlannedByInternalTourId(internalTourId));
    }

    /**
     * The new status is stored at once, with no check against the current one.
     */
    public void setSplitStatus(Split split, SplitStatus.Type type) {
        Validate.notNull(split, "split is undefined");
        Validate.notNull(type, "status is undefined");
        split.setStatusId(type.getId());
        this.splitLocalStoreDao.update(split);
    }

    @Override
    protected Route update(Route localTour, Route remoteTour, long userId) {
        if (isTourSyncPossible(localTour)) {
            // Read before syncTour overwrites it, so a change of first call can be detected below.
            Long firstCallId = localTour.getFirstCallId();
            syncTour(localTour, remoteTour);
            for (Split split : localTour.getSplits()) {
                if (isSplitSyncPossible(split)) {
                    Split remoteSplit = getSplitInTourBySplitId(remoteTour, split.getSplitId());
                    // A syncable local split absent from the remote tour is deleted along with its
                    // children.
                    if (remoteSplit == null) {
                        deleteLocalSplitInTx(split);
                    } else {
                        syncSplit(split, remoteSplit);
                        List<Call> localCalls = split.getCalls();
                        List<Call> remoteCalls = remoteSplit.getCalls();
                        // Calls are synced only when counts match; differing counts leave calls as
                        // they are while the split and freight are still synced.
                        if (remoteCalls.size() == localCalls.size()) {
                            List<Call> sortedLocalCalls = Utils.getSortedBySequence(localCalls);
                            List<Call> sortedRemoteCalls = Utils.getSortedBySequence(remoteCalls);
                            for (int i = 0; i < sortedLocalCalls.size(); i++) {
                                Call localCall = sortedLocalCalls.get(i);
                                Call remoteCall = sortedRemoteCalls.get(i);
                                this.callLocalStoreService.sync(localCall, remoteCall);
                                // Activities and document types are rebuilt only for the call that
                                // became the new first call while the tour is planned; the status
                                // checked is already the remote one copied by syncTour. Example:
                                // first call id changes from 10 to 12, so local call 12 gets the
                                // remote call's activities and document types recreated.
                                if (Utils.equals(localCall.getCallId(), remoteTour.getFirstCallId()) && !Utils.equals(firstCallId, remoteTour.getFirstCallId()) && RouteStatus.Type.isPlanned(localTour.getStatusId())) {
                                    this.activityLocalStoreService.deleteByInternalCallId(localCall.getInternalId());
                                    this.activityLocalStoreService.create(localCall.getInternalId(), remoteCall.getActivities());
                                    this.callDocumentTypeLocalStoreService.deleteByInternalCallId(localCall.getInternalId());
                                    this.callDocumentTypeLocalStoreService.create(localCall.getInternalId(), remoteCall.getDocumentTypes());
                                }
                            }
                        }
                        this.splitFreightLocalStoreService.sync(split, remoteSplit);
                    }
                }
            }
            // Matching uses the in-memory local split list, so a finished local split still counts
            // as present and its remote copy is not added again.
            for (Split remoteSplit : remoteTour.getSplits()) {
                if (getSplitInTourBySplitId(localTour, remoteSplit.getSplitId()) == null) {
                    createSplit(remoteSplit, userId, localTour.getInternalId());
                }
            }
        }
        // When sync is not possible the local tour is returned unchanged.
        return localTour;
    }

    /**
     * Stores the split exactly as given, with no status or null check.
     */
    public void update(Split split) {
        this.splitLocalStoreDao.update(split);
    }

    /**
     * Splits are looked up directly by split id and user id, independent of their tours; unlike
     * createOrUpdate, no session clear or change event follows.
     */
    public void updateTranslations(SplitTourDataList splitTourDataList, long userId) {
        Validate.notNull(splitTourDataList, "tourDataList is undefined");
        List<Route> data = splitTourDataList.getData();
        if (Utils.notEmptyCollection(data)) {
            for (Route remoteTour : data) {
                List<Split> splits = remoteTour.getSplits();
                if (Utils.notEmptyCollection(splits)) {
                    for (Split remoteSplit : splits) {
                        Split localSplit = this.splitLocalStoreDao.getBySplitIdAndUserIds(remoteSplit.getSplitId(), userId);
                        if (localSplit != null) {
                            updateTranslations(localSplit, remoteSplit);
                        }
                    }
                }
            }
        }
    }
}
