/*
 * Application subclass that, at process start, initializes Firebase, registers default Remote
 * Config values for the force-update settings, and starts a fetch whose results are activated when
 * it succeeds.
 */
package com.cyrerex.pro.map_wap;

import android.app.Application;
import androidx.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {

    private static final String TAG = App.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        // Defaults answer getters until fetched values are activated, and they also stand in for
        // keys the server does not supply.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("force_update_required", false);
        defaults.put("force_update_current_version", "1");
        defaults.put("force_update_store_url", "https://play.google.com/store/apps/details?id=" + "com.cyrerex.pro");
        remoteConfig.setDefaults(defaults);

        // Value in seconds: fetched values younger than 60 s are reused from the cache instead of
        // contacting the server.
        long cacheExpiration = 60;

        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful())  {
                    Log.d(TAG, "remote config is fetched.");
                    remoteConfig.activateFetched();
                }
            }
        });
    }
}
