/*
 * A ProgressDialog whose message is set once, at construction, from the given text.
 */
package com.velmerio.friendgain.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度框
 */
public class VIPUIProgressDialog extends ProgressDialog {

	public VIPUIProgressDialog(Context context, String text) {
		super(context);
		setMessage(text);
	}
}
