package com.cyrerex.pro.db_handler;

import android.content.Context;
import androidx.loader.content.AsyncTaskLoader;
import android.util.Log;

import com.cyrerex.pro.model.BaseItem;

import java.util.List;

public class BookmarkCursorLoader extends AsyncTaskLoader<List<BaseItem>>
{
    private Context context;
    private static String TAG = "LOADER";
    private int limit;

    public BookmarkCursorLoader(Context context, int limit)
    {
        super(context);
        this.context = context;
        this.limit = limit;
    }

    @Override
    public List<BaseItem> loadInBackground()
    {
        Log.e(TAG, ":::: loadInBackground");
        return FactBuzzTableHandler.getInsatance().getBookmark(context, limit);
    }
}
