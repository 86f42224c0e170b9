/*
 * Dialog holding an AutoCompleteTextView input, a title and one or two text buttons from the
 * dialog_ed layout. The constructors store the texts, adapter and listener, and onCreate applies
 * them on the first show. Both buttons report clicks to the LeaveMeetingDialogListener without
 * closing the dialog. The listener therefore tells the buttons apart by the clicked view and must
 * dismiss the dialog itself.
 */
package com.velmerio.friendgain.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmerio.friendgain.R;

/**
 * 带自动补全输入框的对话框
 */

public class MyEdDialog extends Dialog implements View.OnClickListener{

	String mTitle,mMessage,mOK,mCancle_one;
	TextView mDialog_cancle,mDialog_ok,mTitle_tv;
	AutoCompleteTextView mTv_message;
	Context context;
	RelativeLayout mLayout_twobtn,mLayout_onebtn;
	private LeaveMeetingDialogListener listener;
	ArrayAdapter<String> adapter;
	
	 /**
	  * With everything left null, the title and OK text come out empty, the cancel button is
	  * hidden and clicks are ignored.
	  */
	 public MyEdDialog(Context context) {
		 super(context);
		 this.context = context;
	 }

	 /**
	  * No cancel text is given, so onCreate hides the cancel button and only OK remains.
	  */
	 public MyEdDialog(Context context, int theme, String title, ArrayAdapter<String> adapter, String message, String okText, LeaveMeetingDialogListener listener) {
		 super(context, theme);
		 this.context = context;
		 this.mMessage = message;
		 this.mTitle = title;
		 this.mOK= okText;
		 this.listener = listener;
		 this.adapter=adapter;
	 }
	 
	 
	 public MyEdDialog(Context context, int theme, String title, ArrayAdapter<String> adapter, String message,String okText,String cancleText, LeaveMeetingDialogListener listener) {
		 super(context, theme);
		 this.context = context;
		 this.mMessage = message;
		 this.mCancle_one = cancleText;
		 this.mOK= okText;
		 this.listener = listener;
		 this.mTitle = title;
		 this.adapter=adapter;
	 }

	 /**
	  * No adapter is given, so setAdapter receives null and no suggestions appear.
	  */
	 public MyEdDialog(Context context, int theme, String title, String message, String okText, String cancleText, LeaveMeetingDialogListener listener) {
		 super(context, theme);
		 this.context = context;
		 this.mMessage = message;
		 this.mCancle_one = cancleText;
		 this.mOK= okText;
		 this.listener = listener;
		 this.mTitle = title;
	 }

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.dialog_ed);
		 mTv_message = (AutoCompleteTextView) findViewById(R.id.et_input);//message
		 mTitle_tv = (TextView) findViewById(R.id.title);//title
		 mDialog_cancle = (TextView) findViewById(R.id.bt_negative);//cancle
		 mDialog_ok = (TextView) findViewById(R.id.bt_positive);//ok
		 mDialog_cancle.setOnClickListener(this);
		 mDialog_ok.setOnClickListener(this);

		 mTv_message.setHint(mMessage);
		 mTitle_tv.setText(mTitle);
		 // A non-null cancel text selects the two-button form; an empty string still shows the
		 // cancel button, just blank.
		 if(mCancle_one!=null){
			 mDialog_cancle.setText(mCancle_one);
			 mDialog_ok.setText(mOK);
		 }else{
			 mDialog_cancle.setVisibility(View.GONE);
			 mDialog_ok.setText(mOK);
		 }
		 
		 mTv_message.setAdapter(adapter);
		 // The drop-down is capped at 180 pixels. A threshold of 1 offers suggestions after the
		 // first typed character.
		 mTv_message.setDropDownHeight(180);
		 mTv_message.setThreshold(1);
		 
		 // Opens the suggestion list whenever the field gains focus, without waiting for typing.
		 mTv_message.setOnFocusChangeListener(new View.OnFocusChangeListener() { 
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					AutoCompleteTextView view = (AutoCompleteTextView) v; 
					if (hasFocus) { 
						view.showDropDown(); 
					} 
				} 
			});
	 }
	 
	 @Override
	 public void onClick(View v) {

		 if(listener != null){
			 listener.onClick(v);
		 }
	 }

	 public interface LeaveMeetingDialogListener { 
		 void onClick(View v);
	}
	 
}
