/*
 * Builds and hands out one lazily created JobManager for the whole app. getJobManager and
 * configureJobManager both synchronize on the class, so concurrent first callers, including the
 * two scheduler services, get the same instance. The configuration adds a dependency injector for
 * selected job types, limits the consumer threads, sends library logging to Logcat, and attaches a
 * system scheduler when the device offers one.
 */
package com.sysator.driverapp.job;

import android.os.Build;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.Scheduler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.documents.DocumentFinishJob;
import com.sysator.driverapp.documents.DocumentPictureSendingJob;
import com.sysator.driverapp.documents.DocumentSendingJob;
import com.sysator.driverapp.inspection.finish.InspectionFinishJob;
import com.sysator.driverapp.routes.activity.driving.DrivingActivityCompletionJob;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsCompletionJob;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningCompletionJob;
import com.sysator.driverapp.routes.actual.LanguageChangeJob;
import com.sysator.driverapp.service.split.data.RequestTourCreationJob;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob;
import com.sysator.driverapp.service.templates.TemplateDataLoadJob;
import com.sysator.driverapp.service.trailer.TrailerDataLoadJob;

public class JobManagerConfig {
    /**
     * Assigned once and never cleared; it stays null only until the first getJobManager call.
     */
    private static JobManager jobManager;

    private static synchronized void configureJobManager() {
        // Only getJobManager calls this, already holding the same class lock; the repeated null
        // check keeps a second call from replacing a live manager.
        if (jobManager == null) {
            // Only the twelve job classes listed here get fields injected from the application's
            // component graph. Any other job, InspectionFinishPicturesJob included, passes through
            // unchanged, so a new job that needs injected fields must be added to this chain. The
            // cast assumes the application context is a PapAppDriverApp.
            DependencyInjector injector = new DependencyInjector() {
                @Override
                public void inject(Job job) {
                    //using a custom injector to provide the dependencies of the jobs
                    if (job instanceof SimpleSsccScanningCompletionJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((SimpleSsccScanningCompletionJob) job);
                    } else if (job instanceof DynamicFieldsCompletionJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((DynamicFieldsCompletionJob) job);
                    } else if (job instanceof DrivingActivityCompletionJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((DrivingActivityCompletionJob) job);
                    } else if (job instanceof LanguageChangeJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((LanguageChangeJob) job);
                    } else if (job instanceof SplitDataLoadJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((SplitDataLoadJob) job);
                    } else if (job instanceof InspectionFinishJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((InspectionFinishJob) job);
                    } else if (job instanceof TrailerDataLoadJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((TrailerDataLoadJob) job);
                    } else if (job instanceof TemplateDataLoadJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((TemplateDataLoadJob) job);
                    } else if (job instanceof DocumentSendingJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((DocumentSendingJob) job);
                    } else if (job instanceof DocumentPictureSendingJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((DocumentPictureSendingJob) job);
                    } else if (job instanceof DocumentFinishJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((DocumentFinishJob) job);
                    } else if (job instanceof RequestTourCreationJob) {
                        ((PapAppDriverApp) (PapAppDriverApp.getAppContext())).getComponents()
                                .inject((RequestTourCreationJob) job);
                    }
                }
            };

            // These settings keep one consumer thread alive at all times and never run more than
            // three. Extra consumers are added as the queue passes three jobs per consumer. An
            // idle extra consumer is stopped after 120 seconds.
            Configuration.Builder builder = new Configuration.Builder(PapAppDriverApp.getAppContext())
                    .injector(injector).minConsumerCount(1)//always keep at least one consumer alive
                    .maxConsumerCount(3)//up to 3 consumers at a time
                    .loadFactor(3)//3 jobs per consumer
                    .consumerKeepAlive(120)//wait 2 minutes
                    .customLogger(new CustomLogger() {
                        private static final String TAG = "JOBS";

                        @Override
                        public boolean isDebugEnabled() {
                            // Debug output is always on, so every d() call is formatted and
                            // logged; v() is empty, so verbose messages are dropped.
                            return true;
                        }

                        @Override
                        public void d(String text, Object... args) {
                            Log.d(TAG, String.format(text, args));
                        }

                        @Override
                        public void e(Throwable t, String text, Object... args) {
                            Log.e(TAG, String.format(text, args), t);
                        }

                        @Override
                        public void e(String text, Object... args) {
                            Log.e(TAG, String.format(text, args));
                        }

                        @Override
                        public void v(String text, Object... args) {
                        }
                    });

            //handle GCM and Jobs Scheduler differently
            Scheduler scheduler;
            // Lollipop and newer use the platform JobScheduler through AppJobService. Older
            // devices use GCM only when Play services reports SUCCESS. Otherwise no scheduler is
            // set, and network-bound jobs can only run while the app process is running the queue.
            // The true flag turns on the library's batching of scheduler requests.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                scheduler = FrameworkJobSchedulerService.createSchedulerFor(PapAppDriverApp.getAppContext(), AppJobService.class);
                builder.scheduler(scheduler, true);
            } else if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(PapAppDriverApp.getAppContext()) == ConnectionResult.SUCCESS) {
                scheduler = GcmJobSchedulerService.createSchedulerFor(PapAppDriverApp.getAppContext(), AppGcmJobService.class);
                builder.scheduler(scheduler, true);
            }

            // Whichever caller comes first, app code or a scheduler service waking the process,
            // pays the setup cost, and it needs the application context to be available already.
            jobManager = new JobManager(builder.build());
        }
    }

    public static synchronized JobManager getJobManager() {
        // The method is synchronized even on this fast path, so no caller can see the field while
        // another thread is still assigning it.
        if (jobManager == null) {
            configureJobManager();
        }

        return jobManager;
    }
}
