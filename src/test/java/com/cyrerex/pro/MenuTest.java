package com.cyrerex.pro;

import static com.cyrerex.pro.AppTestSupport.fact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.map_wap.SettingActivity;
import com.cyrerex.pro.model.GSFact;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    // the feed's order (newest first): English and Hindi titles
    private static final String[] ENGLISH = {"Venus day", "Sharks are old", "Honeybees dance", "Octopus hearts", "Bananas are berries", "Honey never spoils"};
    private static final String[] HINDI = {"शुक्र", "शार्क", "मधुमक्खी", "ऑक्टोपस", "केला", "शहद"};

    private MockWebServer server;
    private PartThreeActivity activity;
    private RecyclerView feed;

    @Before
    public void start() throws Exception {
        List<GSFact> facts = new ArrayList<>();
        facts.add(fact("1", "0", "Science", "विज्ञान", "2026-11-01 10:00:00"));
        for (int i = 0; i < ENGLISH.length; i++) {
            facts.add(fact("10" + i, "1", ENGLISH[5 - i], HINDI[5 - i], "2026-11-0" + (2 + i) + " 10:00:00"));
        }
        facts.get(6).setDisc_eng("Honey was found in tombs");   // Venus day: the word starts its description
        facts.get(5).setDisc_eng("Sharks like no honey");       // Sharks: the word only inside it
        server = AppTestSupport.server(facts.toArray(new GSFact[0]));
        activity = AppTestSupport.startApp();
        feed = AppTestSupport.feed(activity);
        AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == 6 && feed.getChildCount() > 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchShowsTheFactsHoldingTheWord() throws Exception {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        final RecyclerView results = activity.findViewById(R.id.search_list);

        search.setQuery("honey", true);
        AppTestSupport.idleUntil(() -> results.isShown() && results.getChildCount() == 4);
        assertFalse(activity.findViewById(R.id.view_pager).isShown());
        assertEquals(List.of("Venus day", "Sharks are old", "Honeybees dance", "Honey never spoils"), texts(results, R.id.title));

        search.setQuery("zebra", true);
        AppTestSupport.idleUntil(() -> results.getAdapter().getItemCount() == 0);

        item.collapseActionView();
        assertFalse(results.isShown());
        assertTrue(activity.findViewById(R.id.view_pager).isShown());
    }

    @Test
    public void languageItemTurnsTheFeedToHindiAndBack() {
        shadowOf(activity).clickMenuItem(R.id.action_language);
        shadowOf(Looper.getMainLooper()).idle();
        assertVisibleTitles(HINDI);
        feed.scrollBy(0, 10_000);   // cards brought into view after the toggle
        shadowOf(Looper.getMainLooper()).idle();
        assertVisibleTitles(HINDI);

        shadowOf(activity).clickMenuItem(R.id.action_language);
        shadowOf(Looper.getMainLooper()).idle();
        feed.scrollBy(0, -10_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertVisibleTitles(ENGLISH);
    }

    @Test
    public void languageItemTurnsTheFeedOfARecreatedScreen() throws Exception {
        ActivityController<PartThreeActivity> app = Robolectric.buildActivity(PartThreeActivity.class).setup();
        app.recreate(); // as after a rotation: the pager shows the restored fragments
        feed = AppTestSupport.feed(app.get());
        AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == 6 && feed.getChildCount() > 0);

        shadowOf(app.get()).clickMenuItem(R.id.action_language);
        shadowOf(Looper.getMainLooper()).idle();
        assertVisibleTitles(HINDI);
    }

    @Test
    public void settingsSwitchStoresTheNotificationSetting() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Switch onOff = Robolectric.buildActivity(SettingActivity.class, intent).setup().get().findViewById(R.id.switch1);
        assertTrue(onOff.isChecked());

        onOff.performClick();
        assertFalse(SharePreferanceHandler.getIsNotify(activity, SharePreferanceHandler.NOTIFICATION));
        onOff = Robolectric.buildActivity(SettingActivity.class, intent).setup().get().findViewById(R.id.switch1);
        assertFalse(onOff.isChecked());

        onOff.performClick();
        assertTrue(SharePreferanceHandler.getIsNotify(activity, SharePreferanceHandler.NOTIFICATION));
    }

    private void assertVisibleTitles(String[] titles) {
        assertTrue(feed.getChildCount() > 1);
        for (int i = 0; i < feed.getChildCount(); i++) {
            View card = feed.getChildAt(i);
            assertEquals(titles[feed.getChildAdapterPosition(card)], ((TextView) card.findViewById(R.id.titleTxt)).getText().toString());
        }
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
