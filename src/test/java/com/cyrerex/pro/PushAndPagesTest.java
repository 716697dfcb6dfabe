package com.cyrerex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrerex.pro.activity.BrowserActivity;
import com.cyrerex.pro.fcm.MyFirebaseMessagingService;
import com.cyrerex.pro.fcm.MyJobService;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.map_wap.SettingActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PushAndPagesTest {

    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        if (server != null) server.shutdown();
    }

    private static NotificationManager notifications() {
        Context context = RuntimeEnvironment.getApplication();
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void push() {
        Bundle data = new Bundle();
        data.putString("title", "New fact");
        data.putString("message", "Honey never spoils");
        data.putString("image", "https://example.com/honey.jpg");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void pushShowsNotificationThatOpensTheApp() {
        push();
        Notification n = shadowOf(notifications()).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
        assertEquals("New fact", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Honey never spoils", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PartThreeActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void noNotificationWhileNotificationsAreOff() {
        Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.switch1).performClick();
        push();
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void scheduledJobRunsAndReportsDone() {
        assertFalse("no work left", Robolectric.setupService(MyJobService.class).onStartJob(() -> "daily"));
    }

    /** Taps the tab, as a user would, and gives that page's view. */
    private View page(PartThreeActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private PartThreeActivity start() throws Exception {
        server = AppTestSupport.server();
        // No browser with a custom-tabs service on this machine: Android refuses the binding
        // (Robolectric would otherwise "connect" it with a null binder).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        return AppTestSupport.startApp();
    }

    @Test
    public void fromToSearchNeedsBothFields() throws Exception {
        PartThreeActivity activity = start();
        View travel = page(activity, 2);
        ((EditText) travel.findViewById(R.id.from_edittext)).setText("Delhi");
        travel.findViewById(R.id.search_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please Enter What you want to search.", ShadowToast.getTextOfLatestToast());

        ((EditText) travel.findViewById(R.id.to_edittext1)).setText("Agra");
        travel.findViewById(R.id.search_button).performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("Delhi Agra", maps.getData().getQueryParameter("query"));
    }

    @Test
    public void bookingAndCustomTabButtonsStartTheirPages() throws Exception {
        PartThreeActivity activity = start();
        page(activity, 0).findViewById(R.id.hotel_button).performClick();
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), booking.getComponent().getClassName());
        assertTrue(booking.hasExtra("url"));

        page(activity, 2).findViewById(R.id.hotel_button).performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.tripadvisor.in/Hotels", tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void forumOpensInTheBrowserWithItsTitle() throws Exception {
        PartThreeActivity activity = start();
        page(activity, 2).findViewById(R.id.thing_todo_button).performClick();
        Intent forum = shadowOf(activity).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, forum).setup().get();
        WebView web = browser.findViewById(R.id.web_view);
        assertEquals("https://www.tripadvisor.in/ForumHome", shadowOf(web).getLastLoadedUrl());
        assertEquals("Forum", browser.getSupportActionBar().getTitle().toString());
    }
}
