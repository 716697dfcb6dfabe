/*
 * Shows a paged, pull-to-refresh list of facts whose source is chosen by the loader id held in
 * LOADER_FACT. Each onStart schedules loadFirstPage, which empties the list and restarts the
 * loader with limit 0. Scrolling to the end calls addDataToList, which raises limit by 100 and
 * restarts the same loader. onLoadFinished puts the results into list, tells the adapter and
 * destroys the loader. A pull to refresh fetches newer facts in the background, saves them, then
 * reloads the first page.
 */
package com.cyrerex.pro.map_wap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cyrerex.pro.adapter.MyAdapter;
import com.cyrerex.pro.db_handler.BookmarkCursorLoader;
import com.cyrerex.pro.db_handler.FactBuzzTableHandler;
import com.cyrerex.pro.db_handler.FactCatCursorLoader;
import com.cyrerex.pro.db_handler.FactCursorLoader;
import com.cyrerex.pro.db_handler.ReadLaterCursorLoader;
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

@SuppressLint("ValidFragment")
public class ThirdFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<List<BaseItem>>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Loader ids; onCreateLoader and onLoadFinished both switch on them, so a new source needs a
     * case in each.
     */
    public static final int ALL_FACT = 0;
    public static final int CATEGORY_FACT = 1;
    public static final int FACT_SEARCH = 2;
    public static final int FACT_BOOKMARK = 3;
    public static final int READ_LATER = 4;
    /**
     * Rows shown by the adapter; cleared by loadFirstPage and added to in onLoadFinished, with the
     * adapter notified after each change.
     */
    List<BaseItem> list = new ArrayList<BaseItem>();
    public int PREVIOUS_LOADER = 0;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.item_progress_bar)
    ProgressBar item_progress_bar;
    @BindView(R.id.recycler_view)
    Container mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Selects the data source and stays 0 (ALL_FACT) unless set by the one-argument constructor;
     * when the system recreates the fragment it uses the no-argument constructor, so the value
     * falls back to 0.
     */
    public int LOADER_FACT = 0;
    private MyAdapter adapter;
    /**
     * Reset to 0 by loadFirstPage and raised by 100 on each addDataToList run, then passed to the
     * loader under "limit"; for example 0 for the first page, then 100 and 200 after two load-more
     * calls.
     */
    private int limit = 0;
    /**
     * Bound to the main looper so the delayed runnables touch views and the loader manager on the
     * UI thread; onDetach clears its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ThirdFragment() {
    }

    @SuppressLint("ValidFragment")
    public ThirdFragment(int loaderId) {

        LOADER_FACT = loaderId;
        this.PREVIOUS_LOADER = loaderId;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnifeLite.bind(this, view);
        swipe_refresh_layout.setRefreshing(false);
        swipe_refresh_layout.setColorSchemeResources(R.color.colorPrimary,
                R.color.facebook,
                R.color.gmail);
        swipe_refresh_layout.setOnRefreshListener(this);

        // Stays visible until the first onLoadFinished hides it.
        progressBar.setVisibility(View.VISIBLE);
        adapter = new MyAdapter(mRecyclerView, list, getChildFragmentManager());

        mRecyclerView.setHasFixedSize(true);
        MyCustomLayoutManager mLayoutManager =
                new MyCustomLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.smoothScrollToPosition(0);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setCacheManager(adapter);

        // Every time this listener asks for more, addDataToList runs; the hide and show callbacks
        // do nothing here.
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
        return view;
    }

    private void addDataToList() {
        item_progress_bar.setVisibility(View.VISIBLE);
        // The 2-second delay keeps item_progress_bar visible before the next page is requested;
        // the bar is hidden as soon as the loader is restarted, not when its data arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                limit = limit + 100;

                // Requires an arguments bundle; a missing "fact_id" passes null, which only the
                // CATEGORY_FACT loader reads.
                String fact_id = getArguments().getString("fact_id");
                Bundle bundle = new Bundle();
                bundle.putString("fact_id", fact_id);
                bundle.putInt("limit", limit);
                // restartLoader discards any loader with this id, and forceLoad starts the new one
                // at once instead of waiting for it to begin on its own.
                getLoaderManager().restartLoader(LOADER_FACT, bundle, ThirdFragment.this).forceLoad();
                item_progress_bar.setVisibility(View.GONE);
            }
        }, 2000);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops any pending first-page or load-more runnable so none runs after the fragment
        // leaves its activity.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Maps the id to a cursor loader built with the limit from the bundle; an id outside the
     * listed constants falls back to the all-facts loader.
     */
    @Override
    public Loader<List<BaseItem>> onCreateLoader(int id, Bundle args) {

        Loader<List<BaseItem>> loader = null;

        switch (id) {
            case ALL_FACT:
                loader = new FactCursorLoader(getActivity(), args.getInt("limit"));
                break;
            case CATEGORY_FACT:
                loader = new FactCatCursorLoader(getActivity(), args.getString("fact_id"), args.getInt("limit"));
                break;
            case FACT_SEARCH:
                break;

            case FACT_BOOKMARK:
                loader = new BookmarkCursorLoader(getActivity(), args.getInt("limit"));
                break;

            case READ_LATER:
                loader = new ReadLaterCursorLoader(getActivity(), args.getInt("limit"));
                break;

            default:
                loader = new FactCursorLoader(getActivity(), args.getInt("limit"));
                break;
        }

        return loader;
    }


    @Override
    public void onLoadFinished(Loader<List<BaseItem>> loader, List<BaseItem> data) {

        // Each case destroys its loader after use, so the next restartLoader builds a fresh one,
        // and hides the first-load progress bar; all cases but FACT_SEARCH append, so each page
        // adds to the rows already shown.
        switch (loader.getId()) {
            case ALL_FACT:
                getLoaderManager().destroyLoader(ALL_FACT);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);
                adapter.notifyDataSetChanged();

                break;

            case CATEGORY_FACT:

                getLoaderManager().destroyLoader(CATEGORY_FACT);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);

                adapter.notifyDataSetChanged();
                break;

            case FACT_SEARCH:
                getLoaderManager().destroyLoader(FACT_SEARCH);
                progressBar.setVisibility(View.GONE);
                if (list != null && list.size() > 0)
                    list.clear();
                list.addAll(data);
                adapter.notifyDataSetChanged();

                break;
            case FACT_BOOKMARK:
                getLoaderManager().destroyLoader(FACT_BOOKMARK);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);
                adapter.notifyDataSetChanged();

                break;
            case READ_LATER:
                getLoaderManager().destroyLoader(READ_LATER);
                progressBar.setVisibility(View.GONE);
                list.addAll(data);
                adapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<List<BaseItem>> loader) {

    }

    @Override
    public void onStart() {
        super.onStart();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFirstPage();
            }
        }, 300);

    }

    // (re)loads the list from its first page: on start, on a return to the screen, after a refresh
    private void loadFirstPage() {
        limit = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        String fact_id = getArguments().getString("fact_id");
        Bundle bundle = new Bundle();
        bundle.putString("fact_id", fact_id);
        bundle.putInt("limit", limit);
        getLoaderManager().restartLoader(LOADER_FACT, bundle, ThirdFragment.this).forceLoad();
    }

    /**
     * The adapter exists only after onCreateView, so a call before then does nothing.
     */
    public void notifyDataSetChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

        // Runs the network and database work on a background thread; the refresh spinner shows
        // from onPreExecute until onPostExecute.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                swipe_refresh_layout.setRefreshing(true);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Only facts newer than the latest stored date are requested; a null or blank
                    // date skips the request and just reloads the list.
                    String maxDate = FactBuzzTableHandler.getInsatance().getMaxDate();

                    if (maxDate != null && maxDate.trim().length() > 0) {
                        List<GSFact> gsFactList = AppRetrofitManager.performRequest(AppRetrofitManager.getGeocodingInterface().getOnRefresh(maxDate));
                        if (gsFactList != null && gsFactList.size() > 0) {
                            for (GSFact gsFact : gsFactList) {
                                FactBuzzTableHandler.getInsatance().save(getActivity(), gsFact);
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure is printed and swallowed, so onPostExecute still stops the
                    // spinner and reloads.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                swipe_refresh_layout.setRefreshing(false);
                // Reloads from the first page with limit reset to 0, so the newly saved facts
                // appear.
                loadFirstPage();
            }
        }.execute();

    }


}
