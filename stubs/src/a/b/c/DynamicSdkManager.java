/*
 * Stand-in for an ad offer-wall SDK (not served by any registry; an ad service is not rebuilt):
 * it only lets the app's calls run, and showOfferWall says with a toast that the wall would open.
 */
package a.b.c;

import android.content.Context;
import android.widget.Toast;

public class DynamicSdkManager {

	private static DynamicSdkManager instance;
	private boolean ready;

	public static synchronized DynamicSdkManager getInstance(Context context) {
		if (instance == null) {
			instance = new DynamicSdkManager();
		}
		return instance;
	}

	public void initOfferWall() {
		ready = true;
	}

	public void releaseOfferWall() {
		ready = false;
	}

	public void showOfferWall(Context context) {
		Toast.makeText(context, ready ? "任务墙（广告SDK替代品）" : "任务墙未初始化", Toast.LENGTH_SHORT).show();
	}
}
