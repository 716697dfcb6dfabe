/*
 * Loads one page of facts for a given parent id on a background thread, through
 * FactBuzzTableHandler.getAllFact, and hands the list to the loader's listener.
 */
package com.cyrerex.pro.db_handler;

import android.content.Context;
import androidx.loader.content.AsyncTaskLoader;
import android.util.Log;

import com.cyrerex.pro.model.BaseItem;

import java.util.List;

public class FactCatCursorLoader extends AsyncTaskLoader<List<BaseItem>> {
	
	private Context context;
	private static String TAG="LOADER";
	private int limit;
	/**
	 * The parent id whose facts are listed; it is passed as the parent_id of getAllFact.
	 */
	String fact_id =null;

	public FactCatCursorLoader(Context context, String fact_id,int limit) {
		super(context);
		this.context = context;
		this.limit= limit;
		this.fact_id =fact_id;
	}

	@Override
	protected void onStartLoading() {
		Log.e(TAG, ":::: onStartLoading");

		super.onStartLoading();
	}

	@Override
	public List<BaseItem> loadInBackground() {
		Log.e(TAG, ":::: loadInBackground");
		// limit is passed as the offset of getAllFact, so it selects which page of 100 facts is
		// read.
		return FactBuzzTableHandler.getInsatance().getAllFact(context,fact_id,limit);
	}
	

	/*
	 * Sends the result of the load to the registered listener.
	 */
	@Override
	public void deliverResult(List<BaseItem> list) {
		Log.e(TAG, ":::: deliverResult");
		super.deliverResult(list);
	}

	/**
	 * Handles a request to stop the Loader.
	 */
	@Override 
	protected void onStopLoading() {
		Log.e(TAG, ":::: onStopLoading");
		super.onStopLoading();
	}
}
