/*
 * Activity that lists facts from local storage in a recycler, choosing one of five loaders by the
 * int extra "FACT_LODER" and paging it in steps of 100 as the user nears the end. Each load
 * restarts the loader with a Bundle holding "fact_id" and "limit"; onLoadFinished destroys the
 * loader and adds its rows to the list the adapter shows. onStart and pull-to-refresh both reload
 * from the first page. A refresh first requests facts using getMaxDate's value as pdate and saves
 * them. The launching intent must carry extras, since every load reads them.
 */
package com.cyrerex.pro.map_wap;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.cyrerex.pro.adapter.MyAdapter;
import com.cyrerex.pro.db_handler.BookmarkCursorLoader;
import com.cyrerex.pro.db_handler.FactBuzzTableHandler;
import com.cyrerex.pro.db_handler.FactCatCursorLoader;
import com.cyrerex.pro.db_handler.FactCursorLoader;
import com.cyrerex.pro.db_handler.ReadLaterCursorLoader;
import com.cyrerex.pro.db_handler.SearchCursorLoader;
import com.cyrerex.pro.job_queue.managers.AppRetrofitManager;
import com.cyrerex.pro.load_more.EndlessRecyclerOnScrollListener;
import com.cyrerex.pro.load_more.MyCustomLayoutManager;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.model.BaseItem;
import com.cyrerex.pro.model.GSFact;
import com.mindorks.butterknifelite.ButterKnifeLite;
import com.mindorks.butterknifelite.annotations.BindView;

import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Despite its name this is an activity; it serves as the callbacks for every loader it starts and
 * as the swipe refresh listener.
 */
public class BookmarkFragment extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<BaseItem>>, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.recycler_view)
    Container mRecyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shared with the adapter: loads append to this same list and loadFirstPage clears it, and
     * each change is followed by notifyDataSetChanged.
     */
    List<BaseItem> list = new ArrayList<>();

    private MyAdapter adapter;

    /**
     * These values serve both as loader ids and as the selector in onCreateLoader and
     * onLoadFinished; the intent extra picks one.
     */
    public final static int ALL_FACT = 0;
    public final static int CATEGORY_FACT = 1;
    public final static int FACT_SEARCH = 2;
    public final static int FACT_BOOKMARK = 3;
    public final static int READ_LATER = 4;

    public int PREVIOUS_LOADER = 0;

    public int LOADER_FACT = 0;
    /**
     * Page value passed to loaders as "limit": 0 for the first page, then 100, 200 and so on after
     * each load-more, and back to 0 in loadFirstPage.
     */
    private int limit=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bookmark);
        ButterKnifeLite.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // getInt returns 0 when the key is absent, so a missing "FACT_LODER" selects ALL_FACT;
        // getExtras itself must not be null.
        LOADER_FACT = getIntent().getExtras().getInt("FACT_LODER");
        PREVIOUS_LOADER = LOADER_FACT;

        swipe_refresh_layout.setRefreshing(false);
        swipe_refresh_layout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.facebook,
                R.color.gmail);
        swipe_refresh_layout.setOnRefreshListener(this);
        progressBar.setVisibility(View.VISIBLE);
        adapter = new MyAdapter(mRecyclerView, list,getSupportFragmentManager());
        mRecyclerView.setHasFixedSize(true);
        MyCustomLayoutManager layoutManager = new MyCustomLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.smoothScrollToPosition(0);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setCacheManager(adapter);
        // Only onLoadMore has an effect here; the hide and show hooks do nothing.
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                addDataToList();
            }

            @Override
            public void hide() {

            }

            @Override
            public void show() {

            }
        });
    }

    private void addDataToList() {
        // Handler() binds to the calling thread's looper, which for scroll events is the main
        // thread, so the reload delayed by 2 s runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                limit = limit + 100;
                String fact_id = getIntent().getExtras().getString("fact_id");
                Bundle bundle = new Bundle();
                bundle.putString("fact_id", fact_id);
                bundle.putInt("limit", limit);
                // restartLoader replaces any loader with this id, and forceLoad starts the
                // background load at once rather than waiting on the loader's own start logic.
                getSupportLoaderManager().restartLoader(LOADER_FACT, bundle, BookmarkFragment.this).forceLoad();
            }
        }, 2000);
    }

    @Override
    public Loader<List<BaseItem>> onCreateLoader(int id, Bundle args) {
        AsyncTaskLoader<List<BaseItem>> mLoader = null;
        switch (id) {
            case ALL_FACT:
                return new FactCursorLoader(this, args.getInt("limit"));
            case FACT_BOOKMARK:
                return new BookmarkCursorLoader(this, args.getInt("limit"));
            case READ_LATER:
                return new ReadLaterCursorLoader(this, args.getInt("limit"));
            case CATEGORY_FACT:
                return new FactCatCursorLoader(this, args.getString("fact_id"), args.getInt("limit"));
            case FACT_SEARCH:
                // Search takes no page value and reads its query straight from the intent's
                // "search" extra.
                return new SearchCursorLoader(this, getIntent().getExtras().getString("search"));
            default:
                mLoader= new FactCursorLoader(this, args.getInt("limit"));
                break;
        }
        return mLoader;
    }

    @Override
    public void onLoadFinished(Loader<List<BaseItem>> loader, List<BaseItem> data) {
        // Each case destroys its loader so that the next restartLoader builds a fresh one from the
        // new bundle, then appends the rows; paging works by accumulating pages in the list.
        switch (loader.getId()) {
            case ALL_FACT:
                getSupportLoaderManager().destroyLoader(ALL_FACT);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);
                adapter.notifyDataSetChanged();
                break;
            case FACT_BOOKMARK:
                getSupportLoaderManager().destroyLoader(FACT_BOOKMARK);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);
                adapter.notifyDataSetChanged();
                break;
            case READ_LATER:
                getSupportLoaderManager().destroyLoader(READ_LATER);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);
                adapter.notifyDataSetChanged();
                break;
            case CATEGORY_FACT:
                getSupportLoaderManager().destroyLoader(CATEGORY_FACT);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);
                adapter.notifyDataSetChanged();
                break;
            case FACT_SEARCH:
                getSupportLoaderManager().destroyLoader(FACT_SEARCH);
                progressBar.setVisibility(View.GONE);
                // Search results replace the list instead of extending it, because a search load
                // has no page value to accumulate by.
                if (list != null && list.size() > 0){
                    list.clear();
                }
                list.addAll(data);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<List<BaseItem>> loader) {

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, including a return from another screen, and waits 300 ms before
        // reloading page one on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFirstPage();
            }
        }, 300);
    }

    // (re)loads the list from its first page: on start, on a return to the screen, after a refresh
    private void loadFirstPage() {
        // Clearing and notifying first removes stale rows before the new first page arrives.
        limit = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        String fact_id = getIntent().getExtras().getString("fact_id");
        Bundle bundle = new Bundle();
        bundle.putString("fact_id", fact_id);
        bundle.putInt("limit", limit);
        getSupportLoaderManager().restartLoader(LOADER_FACT, bundle, BookmarkFragment.this).forceLoad();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // onPreExecute and onPostExecute run on the main thread and doInBackground runs on a
        // worker, so the network call and database writes stay off the UI thread.
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                swipe_refresh_layout.setRefreshing(true);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    String maxDate=FactBuzzTableHandler.getInsatance().getMaxDate();
                    // When no stored date is found, no request is made and the refresh only
                    // reloads local data.
                    if(maxDate!=null && maxDate.trim().length()>0) {
                        List<GSFact> result = AppRetrofitManager.performRequest(AppRetrofitManager.getGeocodingInterface().getOnRefresh(maxDate));
                        if (result != null && result.size() > 0) {
                            for (GSFact f : result) {
                                FactBuzzTableHandler.getInsatance().save(BookmarkFragment.this,f);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                swipe_refresh_layout.setRefreshing(false);
                // Reloading from page one shows the facts that doInBackground just saved.
                loadFirstPage();
            }
        }.execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                // Other items also return true, which marks them as handled here.
                return true;
        }
    }
}
