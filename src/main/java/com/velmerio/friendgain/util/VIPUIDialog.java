/*
 * Dialog with an optional title, body text and up to two buttons, laid out by global_dialog; it
 * matches JuLeftVIPUIDialog except for the layout. Values set before the first show are applied in
 * onCreate. It hides the title when that is null or empty, and hides each button, together with
 * the shared divider, when its caption is null or empty. A null text simply leaves the body empty.
 */
package com.velmerio.friendgain.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velmerio.friendgain.R;

/**
 * 自定义弹框布局
 *
 */
public class VIPUIDialog extends Dialog{
	private String title;
	private String text;
	private String buttonYes;
	private OnClickListener yesListener;
	private String buttonNo;
	private OnClickListener noListener;
	
	public VIPUIDialog(Context context) {
		super(context);
	}

	/**
	 * Kept for the custom title view rather than the window title, which FEATURE_NO_TITLE removes.
	 */
	public void setTitle(String title){
		this.title = title;
	}
	
	public void setText(String text){
		this.text = text;
	}
	
	public void setButtonPositive(String caption, OnClickListener positiveListener){
		this.buttonYes = caption;
		this.yesListener = positiveListener;
	}
	
	public void setButtonNegative(String caption, OnClickListener negativeListener){
		this.buttonNo = caption;
		this.noListener = negativeListener;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because window features cannot be requested after
		// content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.global_dialog);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		TextView tv;
		if(this.title == null || this.title.equals("")){
			findViewById(R.id.global_dialog_title).setVisibility(View.GONE);
		}else{
			tv=(TextView)this.findViewById(R.id.global_dialog_title);
			tv.setText(title);
		}
		
		tv=(TextView)this.findViewById(R.id.global_dialog_text);
		tv.setText(text);
		
		if(this.buttonNo == null || this.buttonNo.equals("")){
			findViewById(R.id.global_dialog_buttonNeg).setVisibility(View.GONE);
			findViewById(R.id.global_dialog_buttonDivider).setVisibility(View.GONE);
		}else{
			Button b = (Button)findViewById(R.id.global_dialog_buttonNeg);
			b.setVisibility(View.VISIBLE);
			b.setText(buttonNo);
			b.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View view) {
	            	// The dialog is cancelled before the listener runs, and the listener receives
	            	// this dialog with BUTTON_NEGATIVE. With a null listener the button just
	            	// closes the dialog.
	            	VIPUIDialog.this.cancel();
	            	if(noListener != null){
	            		noListener.onClick(VIPUIDialog.this,BUTTON_NEGATIVE);
	            	}
	            }
	        });
		}
		if(this.buttonYes == null || this.buttonYes.equals("")){
			findViewById(R.id.global_dialog_buttonPos).setVisibility(View.GONE);
			findViewById(R.id.global_dialog_buttonDivider).setVisibility(View.GONE);
		}else{
			Button b = (Button)findViewById(R.id.global_dialog_buttonPos);
			b.setVisibility(View.VISIBLE);
			b.setText(buttonYes);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					VIPUIDialog.this.cancel();
					if(yesListener != null){
						yesListener.onClick(VIPUIDialog.this, BUTTON_POSITIVE);
					}
				}
			});
		}
	}
}
