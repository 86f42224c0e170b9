/*
 * Shows the about page: a title bar whose button closes the page, and a line giving the app's
 * version name, which getVersionName reads from the package manager.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.util.ExitApplication;

/**
 * 关于
 */
public class S08About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s08_about);
		ExitApplication.getInstance().addActivity(this);
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("关于");
		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.textView1)).setText("当前版本V"+getVersionName(this));
	}
	 /**
	  * Looks up this package's own PackageInfo and returns its versionName. If the lookup throws
	  * NameNotFoundException, the stack trace is printed and null is returned, which the caller
	  * would show as "当前版本Vnull".
	  */
	 public String getVersionName(Context context) {  
//获取packagemanager的实例  
		 PackageManager packageManager = context.getPackageManager();  
		 // getPackageName()是当前应用的包名，0表示不附加任何标志  
		 String versionName = null;  
		 PackageInfo packInfo;  
		try {  
		     packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);  
		     versionName = packInfo.versionName;  
		 } catch (PackageManager.NameNotFoundException e) {  
		         e.printStackTrace();  
		 }  
		 return versionName;  
	 }  
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	
}
