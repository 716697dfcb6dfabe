package com.cyrerex.pro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.pro.database.DataProvider;
import com.cyrerex.pro.database.FactBuzzContentProvider;
import com.cyrerex.pro.job_queue.managers.AppRetrofitManager;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.map_wap.PartThreeActivity;
import com.cyrerex.pro.model.GSFact;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** What the tests share: the host's part of the start, a fact server on this machine, waiting for loaders. */
public final class AppTestSupport {

    private AppTestSupport() {}

    /** Loaders work on background threads and post to the paused main looper. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Android creates the provider at process start; Robolectric only on first use. */
    public static void createProvider() {
        Robolectric.setupContentProvider(FactBuzzContentProvider.class, DataProvider.AUTHORITY);
    }

    public static GSFact fact(String id, String parent, String title, String hindi, String date) {
        GSFact f = new GSFact();
        f.setFact_id(id);
        f.setParent_id(parent);
        f.setCat_eng(title);
        f.setCat_hindi(hindi);
        f.setDisc_eng(title + " text");
        f.setDisc_hindi(hindi + " पाठ");
        f.setFact_image("a.jpg");
        f.setCat_icon("c.jpg");
        f.setFact_date(date);
        f.setCreated_date(date);
        return f;
    }

    /** A fact server answering fact.php with these facts from position index, getfact.php with those after pdate. */
    public static MockWebServer server(final GSFact... facts) throws Exception {
        final List<GSFact> all = new ArrayList<>(Arrays.asList(facts));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                List<GSFact> reply = new ArrayList<>();
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/fadmin/fact.php")) {
                    int index = Integer.parseInt(request.getRequestUrl().queryParameter("index"));
                    reply.addAll(all.subList(Math.min(index, all.size()), all.size()));
                } else if (path.equals("/fadmin/getfact.php")) {
                    for (GSFact f : all) {
                        if (f.getFact_date().compareTo(request.getRequestUrl().queryParameter("pdate")) > 0) reply.add(f);
                    }
                } else {
                    return new MockResponse().setResponseCode(200).setBody("{\"success\":\"1\",\"message\":\"ok\"}");
                }
                return new MockResponse().setBody(new Gson().toJson(reply));
            }
        });
        server.start();
        AppRetrofitManager.setBaseUrl(server.url("/").toString());
        return server;
    }

    public static PartThreeActivity startApp() {
        createProvider();
        return Robolectric.buildActivity(PartThreeActivity.class).setup().get();
    }

    public static RecyclerView feed(PartThreeActivity activity) {
        return activity.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
    }
}
