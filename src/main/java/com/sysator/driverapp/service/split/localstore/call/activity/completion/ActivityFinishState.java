/*
 * Immutable outcome of finishing an activity, tagged with a Type and carrying only the ids that
 * type needs. Static factories are the only way to build one, and each leaves the unused ids null.
 * proceedToNextFragmentAccordingToState turns a state into navigation by posting one event on the
 * default EventBus. INSPECTION_FINISHED, PROCEED_TO_NEXT_UNSUPPORTED and TASK_FINISHED post a
 * back-to-fragment event for a fixed screen, PROCEED_TO_NEXT posts an open-next-activity event,
 * and STAY_ON_SAME posts a stay event. Any other type falls through to a callback supplied by the
 * caller.
 */
package com.sysator.driverapp.service.split.localstore.call.activity.completion;

import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.NextActivityOpenEvent;
import com.sysator.driverapp.split.details.SplitDetailsFragment;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;
import com.sysator.driverapp.split.details.events.BackToFragmentEvent;
import com.sysator.driverapp.split.details.events.StayOnCurrentFragmentEvent;
import com.sysator.driverapp.tour.ToursFragment;

import org.greenrobot.eventbus.EventBus;

public class ActivityFinishState {

    private final Long finishedActivityInternalId;

    private final Long nextActivityInternalId;

    private final Long taskActivityId;

    private final Type type;

    /**
     * Private so that the id fields always match the type. For example, proceedToNext(4, 9) sets
     * finished 4 and next 9, while stayOnSameActivity(12) sets only taskActivityId 12.
     */
    private ActivityFinishState(Type type, Long finishedActivityInternalId, Long nextActivityInternalId, Long taskActivityId) {
        this.type = type;
        this.finishedActivityInternalId = finishedActivityInternalId;
        this.nextActivityInternalId = nextActivityInternalId;
        this.taskActivityId = taskActivityId;
    }

    public static ActivityFinishState failure() {
        return new ActivityFinishState(Type.FAILURE, null, null, null);
    }

    public static ActivityFinishState inspectionFinished(long finishedActivityInternalId) {
        return new ActivityFinishState(Type.INSPECTION_FINISHED, finishedActivityInternalId, null, null);
    }

    public static ActivityFinishState proceedToNext(long finishedActivityInternalId, long nextActivityInternalId) {
        return new ActivityFinishState(Type.PROCEED_TO_NEXT, finishedActivityInternalId, nextActivityInternalId, null);
    }

    /**
     * The state must be non-null, since getType is called on it at once. Exactly one branch runs,
     * so exactly one event is posted or the callback runs. Route and inspection ids come from the
     * caller, not from the state.
     */
    public static void proceedToNextFragmentAccordingToState(ActivityFinishState activityFinishState, long internalRouteId, long internalInspectionId, Runnable unknownStateOperation) {
        if (activityFinishState.getType() == Type.INSPECTION_FINISHED) {
            EventBus.getDefault().post(new BackToFragmentEvent(ToursFragment.class));
        } else if (activityFinishState.getType() == Type.PROCEED_TO_NEXT_UNSUPPORTED) {
            EventBus.getDefault().post(new BackToFragmentEvent(SplitDetailsFragment.class));
        } else if (activityFinishState.getType() == Type.TASK_FINISHED) {
            EventBus.getDefault().post(new BackToFragmentEvent(SplitDetailsGroupFragment.class));
        } else if (activityFinishState.getType() == Type.PROCEED_TO_NEXT) {
            // The Long from the state is unboxed to the event's long parameter, which would throw
            // NullPointerException if it were null. proceedToNext always sets it, so it is
            // non-null for states built by that factory.
            EventBus.getDefault().post(new NextActivityOpenEvent(activityFinishState.getNextActivityInternalId(), internalRouteId, internalInspectionId));
        } else if (activityFinishState.getType() == Type.STAY_ON_SAME) {
            // The inspection id is passed before the route id here, the reverse of the
            // NextActivityOpenEvent call above, so keep this order when editing either call.
            EventBus.getDefault().post(new StayOnCurrentFragmentEvent(activityFinishState.getTaskActivityId(), internalInspectionId, internalRouteId));
        } else {
            // Reached for FAILURE and for any Type added without its own branch above.
            unknownStateOperation.run();
        }
    }

    public static ActivityFinishState proceedToNextUnsupported(long finishedActivityInternalId) {
        return new ActivityFinishState(Type.PROCEED_TO_NEXT_UNSUPPORTED, finishedActivityInternalId, null, null);
    }

    public static ActivityFinishState stayOnSameActivity(long taskActivityId) {
        return new ActivityFinishState(Type.STAY_ON_SAME, null, null, taskActivityId);
    }

    public static ActivityFinishState taskFinished(long finishedActivityInternalId) {
        return new ActivityFinishState(Type.TASK_FINISHED, finishedActivityInternalId, null, null);
    }

    public Long getFinishedActivityInternalId() {
        return finishedActivityInternalId;
    }

    public Long getNextActivityInternalId() {
        return nextActivityInternalId;
    }

    public Long getTaskActivityId() {
        return taskActivityId;
    }

    public Type getType() {
        return type;
    }

    /**
     * Compared by identity in the dispatcher, so reordering constants does not change dispatch.
     */
    public enum Type {
        FAILURE,
        TASK_FINISHED,
        PROCEED_TO_NEXT,
        INSPECTION_FINISHED,
        PROCEED_TO_NEXT_UNSUPPORTED,
        STAY_ON_SAME,
    }
}
