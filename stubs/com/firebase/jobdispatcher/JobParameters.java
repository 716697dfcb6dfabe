/* Stand-in for Firebase JobDispatcher's JobParameters (not served by any registry): written from this app's calls. */
package com.firebase.jobdispatcher;

/**
 * Describes the job a JobService is asked to run.
 */
public interface JobParameters {

    String getTag();
}
