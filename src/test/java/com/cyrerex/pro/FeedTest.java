package com.cyrerex.pro;

import static com.cyrerex.pro.AppTestSupport.fact;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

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
        PartThreeActivity activity = AppTestSupport.startApp();
        final RecyclerView feed = AppTestSupport.feed(activity);
        AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == 2 && feed.findViewHolderForAdapterPosition(1) != null);

        assertEquals("Bananas are berries", titleAt(feed, 0));
        assertEquals("Honey never spoils", titleAt(feed, 1));
    }

    static String titleAt(RecyclerView feed, int position) {
        View card = feed.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) card.findViewById(R.id.titleTxt)).getText().toString();
    }
}
