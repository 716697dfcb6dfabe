/* Stand-in for FirebaseRemoteConfig (not served by any registry): written from this app's calls; keeps defaults locally, there is no config server to fetch from. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Local remote-config: defaults are kept in memory, a fetch succeeds without bringing
 * anything new, and activating puts fetched values (if any) over the defaults.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> fetched = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        if (defaults != null) {
            this.defaults.putAll(defaults);
        }
    }

    /** There is no server to ask: completes successfully and leaves nothing new to activate. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        if (cacheExpirationSeconds < 0) {
            throw new IllegalArgumentException("cacheExpirationSeconds < 0: " + cacheExpirationSeconds);
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active over the defaults; false when nothing was fetched. */
    public synchronized boolean activateFetched() {
        if (fetched.isEmpty()) {
            return false;
        }
        active.putAll(fetched);
        fetched.clear();
        return true;
    }
}
