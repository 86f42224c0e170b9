/*
 * Static factories that build, but do not show, the app's dialogs; the caller must call show().
 * getPopup and getIV inflate a layout into a platform AlertDialog. getDialog and getLeftDialog
 * only configure VIPUIDialog or JuLeftVIPUIDialog, whose views are filled when first shown.
 * getProgressDialog wraps VIPUIProgressDialog.
 */
package com.velmerio.friendgain.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;

/**
 * 自定义弹框
 *
 */
@SuppressLint("InflateParams")
public class CustomDialog{
	/**
	 * Title and content go into the golbal_popup layout. The Cancel and OK buttons take their
	 * captions from string resources. A null listener still shows its button, which then just
	 * dismisses the dialog.
	 */
	public static AlertDialog getPopup(Context context, String title, String content, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View v = inflater.inflate(R.layout.golbal_popup, null);
	    TextView tv = (TextView) v.findViewById(R.id.global_popup_title);
		tv.setText(title);
		
		tv = (TextView) v.findViewById(R.id.global_popup_content);
		tv.setText(content);
		
		builder.setView(v);
		
		
		builder.setNegativeButton(context.getString(R.string.global_cancel),negativeListener);
		builder.setPositiveButton(context.getString(R.string.global_ok),positiveListener);
		AlertDialog ad = builder.create();
		// Requested on the created dialog before it is shown, because window features cannot be
		// changed once its content is installed.
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		return ad;
	}
	
	/**
	 * Shows a bitmap under a title, using the same layout as CopyLink. No buttons are added, so it
	 * closes only by back press or an outside touch.
	 */
	public static AlertDialog getIV(Context context, String title, Bitmap bm, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View v = inflater.inflate(R.layout.golbal_lianjie, null);
	    TextView tv = (TextView) v.findViewById(R.id.global_popup_title);
		tv.setText(title);
		
		ImageView iv= (ImageView) v.findViewById(R.id.global_popup_content);
		iv.setImageBitmap(bm);
		
		builder.setView(v);
		
		AlertDialog ad = builder.create();
		ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		return ad;
	}
	
	
	/**
	 * Only stores the values. A null or empty title or caption hides that part when the dialog is
	 * built. Because it is not cancelable, it closes only through its buttons.
	 */
	public static Dialog getDialog(Context context, String title, String text, String buttonPositive, DialogInterface.OnClickListener positiveListener, String buttonNegative, DialogInterface.OnClickListener negativeListener){
		VIPUIDialog pd = new VIPUIDialog(context);
		pd.setTitle(title);
		pd.setText(text);
		pd.setButtonPositive(buttonPositive,positiveListener);
		pd.setButtonNegative(buttonNegative,negativeListener);
		pd.setCancelable(false);
		return pd;
	}
	
	/**
	 * Same as getDialog, but uses JuLeftVIPUIDialog and its global_juleftdialog layout.
	 */
	public static Dialog getLeftDialog(Context context, String title, String text, String buttonPositive, DialogInterface.OnClickListener positiveListener, String buttonNegative, DialogInterface.OnClickListener negativeListener){
		JuLeftVIPUIDialog pd = new JuLeftVIPUIDialog(context);
		pd.setTitle(title);
		pd.setText(text);
		pd.setButtonPositive(buttonPositive,positiveListener);
		pd.setButtonNegative(buttonNegative,negativeListener);
		pd.setCancelable(false);
		return pd;
	}
	
	/**
	 * text goes to both the constructor and setMessage. isCancelabl decides whether back press
	 * closes the dialog.
	 */
	public static ProgressDialog getProgressDialog(Context context, String text, boolean isCancelabl, DialogInterface.OnKeyListener onKeyListener){
		ProgressDialog pd = new VIPUIProgressDialog(context, text);
		pd.setIndeterminate(true);
		pd.setMessage(text);
		pd.setCancelable(isCancelabl);
		pd.setOnKeyListener(onKeyListener);
		return pd;
	}
}
