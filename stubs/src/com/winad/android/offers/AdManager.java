/*
 * Stand-in for an ad offers SDK (not served by any registry; an ad service is not rebuilt):
 * it only keeps the user id that the app hands it.
 */
package com.winad.android.offers;

import android.content.Context;

public class AdManager {

	private static String userId;

	public static void setUserID(Context context, String id) {
		userId = id;
	}
}
