package com.cyrerex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.pro.database.DataProvider.FactBuzzTable;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.map_wap.BookmarkFragment;
import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.map_wap.ThirdFragment;
import com.cyrerex.pro.model.GSFact;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private MockWebServer server;
    private PartThreeActivity activity;
    private RecyclerView feed;

    @After
    public void stopServer() throws Exception {
        if (server != null) server.shutdown();
    }

    @Test
    public void drawerListsCategoriesWithCountsAndOpensOneCategory() throws Exception {
        start();
        launch(5); // opened again, the feed mixes in the sponsored card, plays it in view and marks it read

        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // drawer toggle
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        RecyclerView rows = activity.findViewById(R.id.drawer_list);
        AppTestSupport.idleUntil(() -> {
            activity.getWindow().getDecorView().draw(new Canvas()); // runs the slide; once open, the rows reload
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        assertEquals(Arrays.asList("Home 0/0", "History 1/2", "Science 0/2"), texts(rows, R.id.title, R.id.count_fact_tv));

        rows.getChildAt(2).performClick();
        assertEquals(Arrays.asList("Bananas", "Honey"), openedList());
    }

    @Test
    public void bookmarksListExactlyTheBookmarkedFacts() throws Exception {
        start();
        heart(0);
        heart(2);
        heart(0); // unbookmarked again
        // the feed's load-more fetches its next page: the server sends stored facts again
        ThirdFragment third = (ThirdFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThirdFragment).findFirst().get();
        AppTestSupport.idleUntil(() -> server.getRequestCount() == 2 && !LoaderManager.getInstance(third).hasRunningLoaders());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_bookmark));
        assertEquals(Arrays.asList("Honey"), openedList());
    }

    @Test
    public void readLaterListsExactlyTheMarkedFacts() throws Exception {
        start();
        feed.getChildAt(1).findViewById(R.id.menu_imageview).performClick();
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.performItemClick(popup.getChildAt(2), 2, 2); // "Read later"

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_read_later));
        assertEquals(Arrays.asList("Bananas"), openedList());
    }

    @Test
    public void searchListShowsTheMatchingFacts() throws Exception {
        start();
        Intent intent = new Intent(activity, BookmarkFragment.class);
        intent.putExtra("FACT_LODER", BookmarkFragment.FACT_SEARCH);
        intent.putExtra("search", "an");
        assertEquals(Arrays.asList("Bananas"), openedList(intent));
    }

    @Test
    public void providerItemUriAddressesOneRowAndUnknownUriIsRefused() {
        AppTestSupport.createProvider();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri first = resolver.insert(FactBuzzTable.CONTENT_URI, values("fact_id", "101"));
        Uri second = resolver.insert(FactBuzzTable.CONTENT_URI, values("fact_id", "102"));
        assertEquals(FactBuzzTable.CONTENT_TYPE, resolver.getType(FactBuzzTable.CONTENT_URI));
        assertEquals(FactBuzzTable.CONTENT_ITEM_TYPE, resolver.getType(second));

        assertEquals("[102]", column(resolver, second, "fact_id"));
        assertEquals(1, resolver.update(first, values("bookmark", "1"), null, null));
        assertEquals(1, resolver.delete(second, null, null));
        assertEquals("[1]", column(resolver, FactBuzzTable.CONTENT_URI, "bookmark"));

        Uri unknown = Uri.parse("content://com.cyrerex.pro/Other");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
    }

    /** Categories Science (1), History (2) and their facts on the server; the app started. */
    private void start() throws Exception {
        GSFact ad = fact("202", "2", "Tea ad", "01");
        ad.setSponser("yes");
        server = AppTestSupport.server(fact("1", "0", "Science", "01"), fact("2", "0", "History", "01"),
                fact("101", "1", "Honey", "02"), fact("102", "1", "Bananas", "03"), fact("201", "2", "Rome", "04"), ad);
        AppTestSupport.createProvider();
        launch(4);
    }

    private static GSFact fact(String id, String parent, String title, String day) {
        return AppTestSupport.fact(id, parent, title, "हिंदी", "2026-11-" + day + " 10:00:00");
    }

    private void launch(int cards) throws Exception {
        activity = Robolectric.buildActivity(PartThreeActivity.class).setup().get();
        feed = AppTestSupport.feed(activity);
        AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == cards && feed.getChildCount() >= 3);
    }

    private void heart(int position) {
        feed.getChildAt(position).findViewById(R.id.layout_action_reason).performClick();
    }

    private List<String> openedList() throws Exception {
        return openedList(shadowOf(activity).getNextStartedActivity());
    }

    private List<String> openedList(Intent intent) throws Exception {
        BookmarkFragment screen = Robolectric.buildActivity(BookmarkFragment.class, intent).setup().get();
        RecyclerView cards = screen.findViewById(R.id.recycler_view);
        View progress = screen.findViewById(R.id.progressBar);
        AppTestSupport.idleUntil(() -> progress.getVisibility() == View.GONE
                && cards.getChildCount() == cards.getAdapter().getItemCount());
        return texts(cards, R.id.titleTxt);
    }

    private static List<String> texts(ViewGroup rows, int... ids) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            String row = "";
            for (int id : ids) row += ((TextView) rows.getChildAt(i).findViewById(id)).getText() + " ";
            shown.add(row.trim());
        }
        return shown;
    }

    private static ContentValues values(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(key, value);
        return values;
    }

    private static String column(ContentResolver resolver, Uri uri, String name) {
        List<String> found = new ArrayList<>();
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            while (c.moveToNext()) found.add(c.getString(c.getColumnIndex(name)));
        }
        return found.toString();
    }
}
