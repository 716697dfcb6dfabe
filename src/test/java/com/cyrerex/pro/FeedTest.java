package com.cyrerex.pro;

import static com.cyrerex.pro.AppTestSupport.fact;
import static com.cyrerex.pro.AppTestSupport.feed;
import static com.cyrerex.pro.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrerex.pro.db_handler.FactBuzzTableHandler;
import com.cyrerex.pro.fcm.MyFirebaseMessagingService;
import com.cyrerex.pro.job_queue.managers.AppRetrofitManager;
import com.cyrerex.pro.job_queue.networking.ErrorRequestException;
import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.map_wap.ThirdFragment;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.model.GSFact;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        if (server != null) server.shutdown();
    }

    @Test
    public void emptyDatabaseFeedIsFilledFromTheServer() throws Exception {
        server = AppTestSupport.server(
                fact("1", "0", "Science", "विज्ञान", "2026-11-01 10:00:00"),
                fact("101", "1", "Honey never spoils", "शहद", "2026-11-02 10:00:00"),
                fact("102", "1", "Bananas are berries", "केला", "2026-11-03 10:00:00"));
        AppTestSupport.createProvider();
        ActivityController<PartThreeActivity> app = Robolectric.buildActivity(PartThreeActivity.class).setup();
        final RecyclerView feed = AppTestSupport.feed(app.get());
        AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == 2 && feed.findViewHolderForAdapterPosition(1) != null);

        assertEquals("Bananas are berries", titleAt(feed, 0));
        assertEquals("Honey never spoils", titleAt(feed, 1));

        // back from another screen: the feed is loaded anew, not appended to
        app.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        idleUntil(() -> feed.getAdapter().getItemCount() == 2 && feed.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Bananas are berries", titleAt(feed, 0));
    }

    @Test
    public void leavingBeforeTheFirstLoadStartsNoLoad() throws Exception {
        AppTestSupport.createProvider();
        ActivityController<PartThreeActivity> app = Robolectric.buildActivity(PartThreeActivity.class).setup();
        app.pause().stop().destroy(); // within the feed's 300 ms delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void refreshSavesAndShowsTheNewerFacts() throws Exception {
        GSFact[] facts = facts(13);
        server = AppTestSupport.server(Arrays.copyOf(facts, 12));
        PartThreeActivity activity = AppTestSupport.startApp();
        RecyclerView feed = feed(activity);
        idleUntil(() -> feed.getAdapter().getItemCount() == 12);
        server.shutdown();
        server = AppTestSupport.server(facts);

        thirdFragment(activity).onRefresh();
        idleUntil(() -> feed.getAdapter().getItemCount() == 13 && feed.findViewHolderForAdapterPosition(0) != null);

        assertEquals("2026-11-12 10:00:00", server.takeRequest().getRequestUrl().queryParameter("pdate"));
        assertEquals("Fact 12", titleAt(feed, 0));
    }

    @Test
    public void scrollingNearTheEndAppendsTheNextPage() throws Exception {
        server = AppTestSupport.server(facts(103));
        PartThreeActivity activity = AppTestSupport.startApp();
        RecyclerView feed = feed(activity);
        idleUntil(() -> feed.getAdapter().getItemCount() == 100);

        FactBuzzTableHandler.setBookmark(activity, "250");
        feed.scrollToPosition(99);
        idleUntil(() -> feed.getAdapter().getItemCount() == 103);
        feed.scrollToPosition(102);
        idleUntil(() -> feed.findViewHolderForAdapterPosition(102) != null);

        assertEquals("Fact 2", titleAt(feed, 100));
        assertEquals("Fact 0", titleAt(feed, 102));
        // the page's loader fetched and saved the server's facts again: the bookmark stays
        assertEquals(1, FactBuzzTableHandler.getInsatance().getBookmark(activity, 0).size());
    }

    @Test
    public void sponsoredFactIsMixedInAtTheSecondRow() throws Exception {
        GSFact[] facts = facts(3);
        facts[2].setParent_id("0");
        facts[2].setSponser("yes");
        store(facts);
        server = AppTestSupport.server();
        RecyclerView feed = feed(Robolectric.buildActivity(PartThreeActivity.class).setup().get());
        idleUntil(() -> feed.getAdapter().getItemCount() == 3 && feed.findViewHolderForAdapterPosition(2) != null);

        assertEquals("Fact 1", titleAt(feed, 0));
        assertEquals(0, feed.getAdapter().getItemViewType(1));
        assertEquals("Fact 2", titleAt(feed, 1));
        assertEquals("Fact 0", titleAt(feed, 2));
    }

    @Test
    public void newTokenRegistersTheDevice() throws Exception {
        server = AppTestSupport.server();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onNewToken("token-1");

        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/cyrerex/insert_user.php", url.encodedPath());
        assertEquals("device-42", url.queryParameter("device_id"));
        assertEquals("1", url.queryParameter("version_code"));
        assertEquals("token-1", url.queryParameter("fcm_reg_id"));
        server.shutdown();
        service.onNewToken("token-2");
    }

    @Test
    public void errorReplyRaisesErrorRequestExceptionAndFeedKeepsItsFacts() throws Exception {
        store(facts(12));
        server = new MockWebServer();
        QueueDispatcher replies = new QueueDispatcher();
        replies.setFailFast(new MockResponse().setResponseCode(500));
        server.setDispatcher(replies);
        AppRetrofitManager.setBaseUrl(server.url("/").toString());
        ErrorRequestException error = assertThrows(ErrorRequestException.class,
                () -> AppRetrofitManager.performRequest(AppRetrofitManager.getGeocodingInterface().getOnRefresh("2026")));
        assertEquals(500, error.getResponse().code());

        PartThreeActivity activity = Robolectric.buildActivity(PartThreeActivity.class).setup().get();
        RecyclerView feed = feed(activity);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.view_pager).findViewById(R.id.swipe_refresh_layout);
        idleUntil(() -> feed.getAdapter().getItemCount() == 12);
        thirdFragment(activity).onRefresh();
        idleUntil(() -> !swipe.isRefreshing() && feed.getAdapter().getItemCount() == 12 && feed.findViewHolderForAdapterPosition(0) != null);

        assertEquals(2, server.getRequestCount());
        assertEquals("Fact 11", titleAt(feed, 0));
    }

    static String titleAt(RecyclerView feed, int position) {
        View card = feed.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) card.findViewById(R.id.titleTxt)).getText().toString();
    }

    /** "Fact 0".."Fact n-1" of category 1, one a day from 2026-11-01. */
    private static GSFact[] facts(int n) {
        GSFact[] facts = new GSFact[n];
        for (int i = 0; i < n; i++) facts[i] = fact("" + (200 + i), "1", "Fact " + i, "तथ्य", LocalDate.of(2026, 11, 1).plusDays(i) + " 10:00:00");
        return facts;
    }

    private static void store(GSFact... facts) {
        AppTestSupport.createProvider();
        for (GSFact f : facts) FactBuzzTableHandler.getInsatance().save(RuntimeEnvironment.getApplication(), f);
    }

    /** A pull on the feed's SwipeRefreshLayout calls this page's onRefresh. */
    private static ThirdFragment thirdFragment(PartThreeActivity activity) {
        return (ThirdFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThirdFragment).findFirst().get();
    }
}
