/*
 * Loads the fact list off the main thread for a loader consumer. It reads up to limit stored facts
 * through FactBuzzTableHandler, and when limit is 0 it mixes stored sponsored items in among them.
 * If the stored list is too short, it asks the server for more facts, saves each one and reads the
 * table again. The lifecycle overrides only log and call through to AsyncTaskLoader.
 */
package com.cyrerex.pro.db_handler;

import android.content.Context;
import androidx.loader.content.AsyncTaskLoader;
import android.util.Log;

import com.cyrerex.pro.job_queue.managers.AppRetrofitManager;
import com.cyrerex.pro.model.BaseItem;
import com.cyrerex.pro.model.GSFact;

import java.util.List;

public class FactCursorLoader extends AsyncTaskLoader<List<BaseItem>>
{
    private Context context;
    private static String TAG = "LOADER";
    /**
     * Row cap passed to getAll and compared with the result size; a value of 0 also turns on the
     * sponsored interleaving.
     */
    private int limit;

    public FactCursorLoader(Context context, int limit)
    {
        super(context);
        this.context = context;
        this.limit = limit;
    }

    @Override
    protected void onStartLoading()
    {
        Log.e(TAG, ":::: onStartLoading");
        super.onStartLoading();
    }

    @Override
    public List<BaseItem> loadInBackground()
    {
        Log.e(TAG, ":::: loadInBackground");

        List<BaseItem> listFacts = FactBuzzTableHandler.getInsatance().getAll(limit);

        if (limit == 0) {
            List<BaseItem> listSponsertFacts = FactBuzzTableHandler.getInsatance().getAllSponsert(context);

            // Interleave sponsored items between the regular facts
            if (listSponsertFacts != null && listSponsertFacts.size() > 0) {
                // Puts one sponsored item after each fact and skips sponsors once the facts run
                // out. With facts [A,B,C] and sponsors [S1..S4], cnt becomes 1, 3 and 5, giving
                // [A,S1,B,S2,C,S3]; S4 is dropped because size 6 is not greater than cnt 6.
                int cnt = 0;
                for (BaseItem item : listSponsertFacts) {
                    if (listFacts != null && listFacts.size() > cnt) {
                        cnt++;
                        listFacts.add(cnt, item);
                        cnt++;
                    }
                }
            }
        }

        // Not enough local facts: fetch more from the server and reload
        if (listFacts != null && limit >= listFacts.size())
        {
            try
            {
                List<GSFact> morelistFacts = AppRetrofitManager.performRequest(AppRetrofitManager.getGeocodingInterface().getMoreFact("YOUR_APP_ID", "YOUR_API_KEY", String.valueOf(listFacts.size()), "1"));

                if (morelistFacts != null && morelistFacts.size() > 0)
                    for (GSFact gsFact : morelistFacts)
                        FactBuzzTableHandler.getInsatance().save(context, gsFact);

                // The reloaded list is a fresh getAll result, so no sponsored items are mixed into
                // it. If the request or a save throws, the list read earlier is returned instead.
                listFacts = FactBuzzTableHandler.getInsatance().getAll(limit);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return listFacts;
    }
    @Override
    public void deliverResult(List<BaseItem> list)
    {
        Log.e(TAG, ":::: deliverResult");
        super.deliverResult(list);
    }

    @Override
    protected void onStopLoading()
    {
        Log.e(TAG, ":::: onStopLoading");
        super.onStopLoading();
    }
}
