/*
 * Shows the user's income and payout history. onCreate reads user_id and balance from
 * SharedPreferencesUtil, fills the header, and wires the title and empty-list views. It then calls
 * getDetail, which requests the account detail URL through CWIPHelper with this activity as the
 * callback and DETAIL_FLAG as the flag. success turns the response into a date-keyed map via
 * TaskDetail, collects the keys into Deail_date objects sorted newest first, and hands both the
 * list and the map to S07ListAdapter.
 */
package com.velmerio.friendgain.scrrens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.bean.Deail_date;
import com.velmerio.friendgain.bean.Task_Date;
import com.velmerio.friendgain.imp.TaskDetail;
import com.velmerio.friendgain.util.CWIPHelper;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.ExitApplication;
import com.velmerio.friendgain.util.HttpUtils;
import com.velmerio.friendgain.util.LogUtil;
import com.velmerio.friendgain.util.SharedPreferencesUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/**
 *收支明细
 */
public class S07Schedule extends Activity implements CWIPHelper.CWIPHelpe {

	private List<Deail_date> list;
	private S07ListAdapter classListAdapter;
	private ListView item;
	private HashMap<String, Task_Date> map;
	private String user_id,balance;
	private SharedPreferencesUtil mPreferencesUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s07_schedule);
		mPreferencesUtil = new SharedPreferencesUtil(this);
		// Both values default to the empty string, so a missing user_id sends an empty user_id
		// parameter and the header shows "ID:".
		user_id=mPreferencesUtil.getString("user_id", "");
		balance = mPreferencesUtil.getString("balance", "");
		ExitApplication.getInstance().addActivity(this);
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("收支明细");
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Thin.ttf");
		item=(ListView)findViewById(R.id.s07_listview);
		LinearLayout emptyView=(LinearLayout)findViewById(R.id.empty);
		emptyView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Until success sets an adapter the list is empty, so this view shows; tapping it closes
		// the page.
		item.setEmptyView(emptyView);
		((TextView) findViewById(R.id.balance)).setTypeface(typeFace);
		((TextView) findViewById(R.id.balance)).setText(balance);
		((TextView) findViewById(R.id.s01_tv_fuhao)).setTypeface(typeFace);
		((TextView) findViewById(R.id.user_id)).setText("ID:"+user_id);
		
		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(S07Schedule.this, S00Home.class));
                finish();
			}
		});
		
		
		getDetail();
	}
	
	public void getDetail(){
		// from_date is today's date in the yyyy-MM-dd form built by getNowDate, and date_interval
		// is fixed at 100.
		String newUrl = Constant.ACCOUNT_DETAIL_URL+"?user_id="+user_id+"&from_date="+getNowDate()+"&date_interval=100";
        // The response comes back to success or failure on this activity, tagged with DETAIL_FLAG
        // so that success can tell it apart.
        CWIPHelper.getHttp(this, newUrl, Constant.DETAIL_FLAG, 0);
        LogUtil.logYang("detail--"+newUrl);
        
        HttpUtils.get(newUrl, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				item.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						
					}
				}, 1000);
			}
		});
    }
	// 获取当前时间
		@SuppressLint("SimpleDateFormat") 
		private String getNowDate() {
			// The formatter uses the device's default time zone, so the date sent is the local
			// calendar date.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			return formatter.format(curDate);
		}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void success(int statusCode, Header[] headers, byte[] responseBody, int flag, int openFlag) {
		switch (flag) {
		// Only DETAIL_FLAG is handled. Any other flag is ignored.
		case Constant.DETAIL_FLAG:
			TaskDetail detail=new TaskDetail();
			list=new ArrayList<Deail_date>();
			LogUtil.logYang("明细---"+new String(responseBody));
			map=detail.getDetail(new String(responseBody));
			 // Each map key becomes one Deail_date that carries only the date; the map itself
			 // keeps the day's figures for the adapter.
			 Iterator<String> iter =map.keySet().iterator();   
	         while (iter.hasNext()) {       
	        	 Deail_date deail=new Deail_date();
	          String key = iter.next();     
	          deail.setDate(key);
	          list.add(deail);
	         } 
	         
	         // 按日期倒序排列
	         Collections.sort(list, new Comparator<Deail_date>() {
					
					@Override
					public int compare(Deail_date o1, Deail_date o2) {
						// The arguments are swapped to sort in descending order; when the keys are
						// zero-padded yyyy-MM-dd text, string order matches date order, so the
						// newest day comes first.
						return o2.getDate().compareTo(o1.getDate());
					}
				});
	         // A new adapter is built on every successful response, replacing any earlier one.
	         classListAdapter = new S07ListAdapter(this, list,map);
			item.setAdapter(classListAdapter);
			break;
		default:
			break;
		}
	}

	@Override
	public void failure(int statusCode, Header[] headers, byte[] responseBody, Throwable error, int flag, int openFlag) {
		
	}

}
