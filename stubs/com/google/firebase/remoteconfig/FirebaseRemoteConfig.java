/* Stand-in for FirebaseRemoteConfig (not served by any registry): written from this app's calls; keeps defaults locally, there is no config server to fetch from. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Local remote-config: defaults are kept in memory, a fetch succeeds without bringing
 * anything new, so there is never anything to activate over the defaults.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** There is no server to ask: completes successfully and leaves nothing new to activate. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    /** Nothing is ever fetched, so nothing is activated. */
    public boolean activateFetched() {
        return false;
    }
}
