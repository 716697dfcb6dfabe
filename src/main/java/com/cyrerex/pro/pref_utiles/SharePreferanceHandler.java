/*
 * Stores and reads single values in one private SharedPreferences file named by
 * PREFRENCES_USER_ID, so every key shares that file. String reads default to null and boolean
 * reads default to true. The other constants hold key names for callers to pass.
 */
package com.cyrerex.pro.pref_utiles;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferanceHandler {

	/**
	 * This field is not final, so reassigning it would point all four methods at a different
	 * preference file.
	 */
	public static String PREFRENCES_USER_ID = "user_id_pref";
	public static String USER_DATA = "user_data";
	public static String IS_ACTIVE = "is_active";
	public static String SUBSCRIBE = "subscribe";
	public static String SUBSCRIBE_FACEBOOK = "subscribe_facebook";
	public static String IS_CHANGE = "is_change";
	public static String IS_UPDATED = "is_updated";
	public static String IS_NOTIFY = "is_notify";
	public static String NOTIFICATION = "notification";
	public static String LANGUAGE = "language";

	public static void setData(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFRENCES_USER_ID, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit() writes synchronously and blocks until the write finishes, so a read straight
		// after it sees the new value.
		editor.commit();
	}

	public static String getData(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFRENCES_USER_ID, Context.MODE_PRIVATE);
		// Returns null for a key that was never set. SharedPreferences throws ClassCastException
		// if the key holds a non-String value.
		return settings.getString(key, null);
	}

	/**
	 * Stores any boolean under any key, not only the notify flag.
	 */
	public static void setIsNotify(Context context, String key, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFRENCES_USER_ID, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getIsNotify(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(
				PREFRENCES_USER_ID, Context.MODE_PRIVATE);
		// A key that was never written reads as true.
		return settings.getBoolean(key, true);
	}

}
