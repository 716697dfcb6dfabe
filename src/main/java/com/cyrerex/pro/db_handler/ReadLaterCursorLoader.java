/*
 * Reads the read-later items from FactBuzzTableHandler on a background thread, capped by limit,
 * and hands the list to the loader's consumer. The other overrides only log and call through to
 * AsyncTaskLoader.
 */
package com.cyrerex.pro.db_handler;

import android.content.Context;
import androidx.loader.content.AsyncTaskLoader;
import android.util.Log;

import com.cyrerex.pro.model.BaseItem;

import java.util.List;

public class ReadLaterCursorLoader extends AsyncTaskLoader<List<BaseItem>>
{
    private Context context;
    private static String TAG = "LOADER";
    private int limit;

    public ReadLaterCursorLoader(Context context, int limit)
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

        // The context and limit go straight to the table handler, and whatever it returns, null
        // included, is delivered unchanged.
        return FactBuzzTableHandler.getInsatance().getReadLater(context, limit);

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
