/*
 * A java.util.Timer thread fires the task, which only posts the runnable to a Handler, so the
 * runnable runs on the looper of the thread that built the TimerJob.
 */
package com.sysator.driverapp.framework.timer;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.Validate;

/**
 * Permit to start and stop a certain runnable at regular interval using a timer
 * and a handler.
 */
public class TimerJob {
    /**
     * Created with the object, so a TimerJob must be constructed on a thread that has a Looper,
     * such as the main thread.
     */
    private final Handler handler = new Handler();
    private Timer timer;

    private final Runnable runnable;

    private final long delay;
    private final long periodMilliseconds;

    /**
     * A fresh task is built on each start because a TimerTask that was already scheduled cannot be
     * scheduled again.
     */
    private TimerTask createTimerTask() {
        return new TimerTask() {
            public void run() {

                handler.post(runnable);
            }
        };
    }

    public TimerJob(Runnable runnable,
                    long periodMilliseconds
                    ) {
        this(runnable, 0, periodMilliseconds);
    }

    public TimerJob(Runnable runnable,
                    long delay,
                    long periodMilliseconds
                    ) {

        Validate.notNull(runnable, "runnable is undefined");

        this.runnable = runnable;

        this.delay = delay;
        this.periodMilliseconds = periodMilliseconds;
    }

    public void start() {

        // Repeated start calls are ignored while a timer runs; the period must be positive and the
        // delay non-negative, or schedule throws.
        if (timer == null) {

            timer = new Timer();

            TimerTask timerTask = createTimerTask();

            timer.schedule(timerTask, delay, periodMilliseconds);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
