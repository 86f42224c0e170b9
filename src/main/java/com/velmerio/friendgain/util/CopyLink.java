/*
 * Shows a popup-style screen saying an invite link was copied, and puts that link on the clipboard
 * as soon as the screen is created. The link is WEI_XIN followed by the stored user_id, which is
 * empty if none was saved.
 */
package com.velmerio.friendgain.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;

public class CopyLink extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.golbal_lianjie);
		SharedPreferencesUtil mSharedPreferences = new SharedPreferencesUtil(this);
		String user_id=mSharedPreferences.getString("user_id", "");
		TextView title=(TextView) findViewById(R.id.global_popup_title);
		title.setText("用来邀请小伙伴的链接已复制，\n快发给他们一起赚钱吧！");
		ImageView ic_1=(ImageView) findViewById(R.id.global_popup_content);
		ic_1.setImageResource(R.drawable.icon_yaoqingxiaohuobanlianjie1_02);
		
		String inviteLink = Constant.WEI_XIN+user_id;
		copy(inviteLink, this);
	}
	
	/**
	 * 复制到剪贴板
	 */
	public static void copy(String content, Context context){
		// 得到剪贴板管理器
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Leading and trailing whitespace is trimmed before the text reaches the clipboard, so
		// content must not be null.
		cmb.setText(content.trim());
	}
}
