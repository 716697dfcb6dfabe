package com.cyrerex.pro;

import static com.cyrerex.pro.AppTestSupport.fact;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.pro.activity.BrowserActivity;
import com.cyrerex.pro.database.FactBuzzContentProvider;
import com.cyrerex.pro.db_handler.FactBuzzTableHandler;
import com.cyrerex.pro.login.LoginDialog;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.model.GSFact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    private PartThreeActivity activity;
    private RecyclerView feed;

    @Test
    public void everyCardTypeShowsItsTextsAndDateInEnglishAndHindi() throws Exception {
        startFeed();
        assertEquals("Science|Volcano|Volcano text|Science text 03 Nov 2026", texts(0));
        assertEquals("ACME|Tea|Tea text|Science text 01 Nov 2026", texts(1));
        assertEquals("Science|Honey|Honey text|Science text 02 Nov 2026", texts(2));

        shadowOf(activity).clickMenuItem(R.id.action_language);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("विज्ञान|लावा|लावा पाठ|विज्ञान पाठ 03 Nov 2026", texts(0));
        assertEquals("ACME|चाय|चाय पाठ|विज्ञान पाठ 01 Nov 2026", texts(1));
        assertEquals("विज्ञान|शहद|शहद पाठ|विज्ञान पाठ 02 Nov 2026", texts(2));
    }

    @Test
    public void cardActionsOpenTheBrowserAndStoreBookmarkAndReadLater() throws Exception {
        startFeed();
        assertEquals(View.GONE, card(0).findViewById(R.id.reason_behind_tv).getVisibility());
        assertEquals(View.GONE, card(2).findViewById(R.id.layout_action_rate).getVisibility());
        card(2).findViewById(R.id.reason_behind_tv).performClick();
        assertBrowserOpened("https://reason.example/honey");

        card(0).findViewById(R.id.layout_action_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        var dialog = (LoginDialog) FragmentManager.findFragment(feed).getChildFragmentManager().getFragments().get(0);
        dialog.getDialog().findViewById(R.id.flight_button).performClick();
        assertBrowserOpened("add url here");

        card(2).findViewById(R.id.layout_action_reason).performClick();
        assertEquals("1", stored("101", "bookmark"));
        card(2).findViewById(R.id.layout_action_reason).performClick();
        assertEquals("0", stored("101", "bookmark"));

        card(2).findViewById(R.id.menu_imageview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popupItem("Read later");
        assertEquals("1", stored("101", "watch_later"));
    }

    @Test
    public void videoCardInViewIsReadAndPlaybackPlaysItsVideo() throws Exception {
        startFeed();
        assertEquals("1", stored("102", "read"));
        assertEquals("0", stored("101", "read"));

        card(0).findViewById(R.id.playback).performClick();
        ViewGroup player = card(0).findViewById(R.id.player_container);
        assertEquals("https://www.youtube.com/embed/abc123?autoplay=1&start=0", shadowOf((WebView) player.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void scrolledCardsShowTheirOwnFactAndBuyRow() throws Exception {
        GSFact[] facts = new GSFact[13];
        for (int i = 0; i < 13; i++) facts[i] = fact("" + (110 + i), "1", "Fact " + i, "तथ्य", "2026-11-02 10:00:" + (10 + i));
        facts[12].setBuy_link("https://buy.example/12");
        start(facts);
        for (int step = 0; step < 4; step++) {
            feed.scrollBy(0, 900);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < feed.getChildCount(); i++) {
                View child = feed.getChildAt(i);
                int shown = 12 - feed.getChildAdapterPosition(child);
                assertEquals("Fact " + shown, ((TextView) child.findViewById(R.id.titleTxt)).getText().toString());
                assertEquals(shown == 12, child.findViewById(R.id.layout_action_rate).getVisibility() == View.VISIBLE);
            }
        }
    }

    /** Feed: video 102, sponsored 103 (mixed in), picture 101, 103 again. */
    private void startFeed() throws Exception {
        GSFact pic = fact("101", "1", "Honey", "शहद", "2026-11-02 10:00:00");
        pic.setReason_behind("https://reason.example/honey");
        GSFact video = fact("102", "1", "Volcano", "लावा", "2026-11-03 10:00:00");
        video.setVideo_url("abc123");
        video.setBuy_link("https://buy.example/v");
        GSFact sponsored = fact("103", "1", "Tea", "चाय", "2026-11-01 11:00:00");
        sponsored.setSponser("yes");
        sponsored.setSponser_title("ACME");
        start(pic, video, sponsored);
    }

    private void start(GSFact... facts) throws Exception {
        AppTestSupport.createProvider();
        var app = RuntimeEnvironment.getApplication();
        FactBuzzTableHandler.getInsatance().save(app, fact("1", "0", "Science", "विज्ञान", "2026-11-01 10:00:00"));
        for (GSFact f : facts) FactBuzzTableHandler.getInsatance().save(app, f);
        activity = Robolectric.buildActivity(PartThreeActivity.class).setup().get();
        feed = AppTestSupport.feed(activity);
        AppTestSupport.idleUntil(() -> feed.getChildCount() > 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card(int position) {
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private String texts(int position) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.category_heading_tv, R.id.titleTxt, R.id.captionTxt, R.id.sub_heading_tv}) {
            s.append(s.length() > 0 ? "|" : "").append(((TextView) card(position).findViewById(id)).getText());
        }
        return s.toString();
    }

    private void assertBrowserOpened(String url) {
        var intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    private String stored(String factId, String column) {
        try (Cursor c = FactBuzzContentProvider.db.rawQuery("select " + column + " from FactBuzzTable where fact_id=" + factId, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static void popupItem(String title) {
        var windows = WindowManagerGlobal.getInstance();
        String[] roots = windows.getViewRootNames();
        var found = new ArrayList<View>();
        windows.getRootView(roots[roots.length - 1]).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
        ListView list = (ListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
    }
}
