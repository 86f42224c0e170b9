/*
 * Shows an update dialog and, when the user confirms, opens the stored download link with an
 * ACTION_VIEW intent. setApkUrl must be called before the button is pressed, because the listener
 * reads apkUrl only at click time. The forced variant passes an empty negative label, which leaves
 * only the update button.
 */
package com.velmerio.friendgain.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 版本更新：把下载链接交给系统打开
 */
public class UpdateManager {

	private Context mContext;
	private String apkUrl;

	public UpdateManager(Context context) {
		mContext = context;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	// 强制更新
	public void checkUpdateInfo(Context context) {
		CustomDialog.getDialog(context, "版本更新", "发现新版本，请立即更新", "立即更新", download, "", null).show();
	}

	// 可选更新
	public void checkUpdateInfo2(Context context) {
		CustomDialog.getDialog(context, "版本更新", "发现新版本，是否更新？", "立即更新", download, "以后再说", null).show();
	}

	private DialogInterface.OnClickListener download = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The intent is started from the constructor's context, not from the context the
			// dialog was shown with.
			mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
		}
	};
}
