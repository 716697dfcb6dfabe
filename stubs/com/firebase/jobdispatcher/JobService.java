/* Stand-in for Firebase JobDispatcher's JobService (not served by any registry): written from this app's calls; an unbound Service with job callbacks. */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class for a service that runs scheduled jobs.
 */
public abstract class JobService extends Service {

    /** Starts the job; true when work goes on in the background after this returns. */
    public abstract boolean onStartJob(JobParameters job);

    /** Stops the job; true when it should be tried again later. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
