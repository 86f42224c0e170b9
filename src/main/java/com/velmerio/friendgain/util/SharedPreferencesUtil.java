/*
 * Stores and reads single String and boolean values, each in its own preferences file named after
 * its key. Every call reopens that file and replaces mPreferences, so the field only refers to the
 * file used last.
 */
package com.velmerio.friendgain.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	private Context mContext;

	private SharedPreferences mPreferences;

	public SharedPreferencesUtil(Context context) {
		mContext = context;
	}

	/**
	 * 设置String值
	 */
	public void setString(String name, String value) {
		mPreferences = mContext.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		// commit() writes synchronously, blocking the calling thread until the file is saved.
		mPreferences.edit().putString(name, value).commit();
	}

	/**
	 * 获取String值
	 */
	public String getString(String name, String defValue) {
		mPreferences = mContext.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		return mPreferences.getString(name, defValue);
	}
	
	/**
	 * 设置Boolean值
	 */
	public void setBoolean(String name, boolean value) {
		mPreferences = mContext.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		mPreferences.edit().putBoolean(name, value).commit();
	}

	/**
	 * 获取Boolean值
	 */
	public boolean getBoolean(String name, boolean defValue) {
		mPreferences = mContext.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		return mPreferences.getBoolean(name, defValue);
	}
	
}
