/*
 * Handles Firebase Cloud Messaging traffic. When the user's notification preference is on, a data
 * message becomes a system notification; tapping it opens PartThreeActivity with the payload's
 * image value as the url extra. A refreshed token is sent to the server through
 * AppRetrofitManager, together with the device id and the app version code. Errors in both paths
 * are logged and not rethrown.
 */
package com.cyrerex.pro.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyrerex.pro.job_queue.managers.AppRetrofitManager;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.model.Response;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public static final String ACTION_NOTIFICATION = "LOUNCH";
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Every message is posted under this one id, so each new notification replaces the previous
     * one instead of stacking.
     */
    public static final int NOTIFICATION_ID = 0x4;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

       // Messages are dropped silently when the NOTIFICATION preference is off. Payloads with no
       // data entries are also ignored, because only getData is read.
       if(SharePreferanceHandler.getIsNotify(MyFirebaseMessagingService.this, SharePreferanceHandler.NOTIFICATION)){

        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            Map<String, String> payload;
            try {
                payload = remoteMessage.getData();
                // A missing key gives null from the map, so the title, the text or the url extra
                // can be null.
                String msg = payload.get("message");
                String title = payload.get("title");
                String url = payload.get("image");
                Log.e(TAG, "Exception: " + payload.toString());
                sendNotificationTask(msg, title, url);
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
       }

    }

    @Override
    public void onNewToken(String token) {
        try {
            // The ANDROID_ID and the installed versionCode identify this install to the server
            // alongside the new token. A failed request is only logged, and nothing here retries
            // it.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            Response response = AppRetrofitManager.performRequest(AppRetrofitManager.getGeocodingInterface().sendData(deviceId, versionCode, token));
            Log.e(TAG, "Device registered: " + response.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    private void sendNotificationTask(String messageBody, String title, String remoUrl) {

        PendingIntent contentIntent = getIntentActivity(MyFirebaseMessagingService.this, "0", remoUrl, NOTIFICATION_ID);

        String channelId = "cyrerex";
        // Notification channels exist only from Android O onward. Creating a channel again with an
        // existing id leaves the existing channel in place, so this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channelId, "CyreRex", NotificationManager.IMPORTANCE_HIGH));
        }
        // Below Android O the channel id has no effect, and the priority, defaults and lights set
        // below decide how the alert behaves.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, channelId);

        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.mwl251)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.mwl251))
                .setColor(Color.parseColor("#1e68af"))
                .setLights(Color.BLUE, 1000, 500)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());

    }

    private PendingIntent getIntentActivity(Context context, String title, String remoUrl, int notificationId) {
        Intent intent = new Intent(this, PartThreeActivity.class);
        // Starting an activity from a service context requires NEW_TASK. CLEAR_TASK discards any
        // existing task, so the tap opens PartThreeActivity in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("url", remoUrl);
        intent.setAction(ACTION_NOTIFICATION);
        // Because the request code is the same for every message, FLAG_UPDATE_CURRENT puts the
        // latest url extra into the existing PendingIntent instead of keeping the first one.
        return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
