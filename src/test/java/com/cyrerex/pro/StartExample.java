package com.cyrerex.pro;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.pro.fcm.MyFirebaseMessagingService;
import com.cyrerex.pro.job_queue.managers.AppRetrofitManager;
import com.cyrerex.pro.map_wap.PartThreeActivity;

import factserver.FactServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start (README): does the host's part as Android would, with the fact-server stand-in on this
 * machine, launches PartThreeActivity and prints the text its screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        FactServer server = FactServer.start(0, new File(System.getProperty("facts", "stubs/factserver/facts.json")));
        try {
            AppRetrofitManager.setBaseUrl(server.url());
            PartThreeActivity activity = AppTestSupport.startApp();
            final RecyclerView feed = AppTestSupport.feed(activity);
            AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() > 0 && feed.getChildCount() > 0);
            System.out.println("==== screen ====");
            print(activity.getWindow().getDecorView());
            System.out.println("==== end of screen ====");
            // every Android device has an id; at first start FCM hands the app its token
            Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
            Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("first-start-token");
            System.out.println("devices registered with the fact server: " + server.devices());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
