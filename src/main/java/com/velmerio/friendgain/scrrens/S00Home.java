/*
 * Home screen with four bottom tabs (task, cash-out, partner, safety) that swap fragments inside
 * R.id.content, plus a left sliding menu and a version check. Each tab fragment is created on
 * first selection and afterwards only hidden and shown, so its state survives switches; a reshown
 * fragment is told through FragmentLifecycle.onResumeFragment. onCreate requests version info
 * through CWIPHelper, and the reply arrives in success. There it is parsed by Version, and
 * compareVersion picks an optional update, a forced update or none.
 */
package com.velmerio.friendgain.scrrens;

import a.b.c.DynamicSdkManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.bean.Version_bean;
import com.velmerio.friendgain.imp.Version;
import com.velmerio.friendgain.util.CWIPHelper;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.ExitApplication;
import com.velmerio.friendgain.util.LogUtil;
import com.velmerio.friendgain.util.UpdateManager;

import org.apache.http.Header;

public class S00Home extends FragmentActivity implements View.OnClickListener,
		CWIPHelper.CWIPHelpe {
	// 序号0 任务， 1取现， 2小伙伴赚钱， 3安全
	private Fragment s01Task;
	private Fragment s02Enchashment;
	private Fragment s03Partner;
	private Fragment s19safety;
	private FragmentManager fragmentManager;

	// 任务图片
	private ImageView taskImage;
	// 任务点击布局
	private View taskLayout;
	//兑换布局
	private View enchaLayout;
	//兑换
	private ImageView enchaImage;
	//小伙伴布局
	private View partnerLayout;
	//小伙伴图片
	private ImageView partnerImage;
	
	//安全布局
	private View safetyLayout;
	//安全图片
	private ImageView safetyImage;

	// 任务文字
	private TextView taskText;
	// 兑换文字
	private TextView enchaText;
	//小伙伴文字
	private TextView partnerText;
	//安全文字
	private TextView safetyText;
	
	//标题文字
	private TextView titleText;
	//标题右边的文字
	private TextView titleRightText;
	
	/**
	 * Result of the last compareVersion run; false until a version reply has been compared.
	 */
	private boolean checkUpdate;
	
	private FriendSlidingMenu menu;

	/**
	 * Holds the fragment last reshown. Every tab fragment must implement FragmentLifecycle, or the
	 * cast in setTabSelection throws ClassCastException.
	 */
	private FragmentLifecycle lifecycle;

	/**
	 * Null until the first version reply; compareVersion must only run after success has set it.
	 */
	private Version_bean version_bean;

	/**
	 * Static, so it is shared across instances and outlives this activity; every path through
	 * compareVersion sets it to true.
	 */
	public static boolean isUpDate=false;

	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s00home);
		
		ExitApplication.getInstance().addActivity(S00Home.this);
		// Must run before setTabSelection, which writes to the tab views and title without null
		// checks.
		initViews();
		// Must be set before setTabSelection(0) begins its transaction.
		fragmentManager = getSupportFragmentManager();
		setTabSelection(0);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// With a 1080 px wide screen the menu is 1080 * 800 / 1000 = 864 px. Multiplying first
		// keeps integer precision, since 1080 / 1000 would give 1.
		menu = new FriendSlidingMenu(this, dm.widthPixels * 800 / 1000);

		// The returned flag is ignored here; the reply is handled later in success.
		getHttpVersion(this, "360");

		// Opens S06Rule. setTabSelection disables this text on tab 0 and enables it on tabs 1 to
		// 3. It gets a visible label only on tab 2, because clearSelection empties it on every
		// switch.
		titleRightText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(S00Home.this, S06Rule.class);
				startActivity(intent);
			}
		});

	}

	private void initViews() {
		taskLayout = findViewById(R.id.tab_task_layout);
		enchaLayout = findViewById(R.id.tab_enchashment_layout);
		partnerLayout=findViewById(R.id.tab_partner_layout);
		safetyLayout=findViewById(R.id.tab_safety_layout);
		taskImage = (ImageView) findViewById(R.id.tab_task);
		
		enchaImage = (ImageView) findViewById(R.id.tab_enchashment);
		partnerImage=(ImageView) findViewById(R.id.tab_partner);
		safetyImage=(ImageView)findViewById(R.id.tab_safety);
		
		taskText = (TextView) findViewById(R.id.tab_task_text);
		enchaText = (TextView) findViewById(R.id.tab_enchashment_text);
		partnerText=(TextView) findViewById(R.id.tab_partner_text);
		safetyText=(TextView) findViewById(R.id.tab_safety_text);
		
		titleText=(TextView) findViewById(R.id.title_text);
		titleRightText=(TextView)findViewById(R.id.title_right_tv);

		taskLayout.setOnClickListener(this);
		enchaLayout.setOnClickListener(this);
		partnerLayout.setOnClickListener(this);
		safetyLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.tab_task_layout:
			setTabSelection(0);
			break;

		case R.id.tab_enchashment_layout:
			setTabSelection(1);
			break;

		case R.id.tab_partner_layout:
			setTabSelection(2);
			break;
			
		case R.id.tab_safety_layout:
			setTabSelection(3);
			break;

		default:
			break;

		}

	}

	/**
	 * Runs in a fixed order. clearSelection resets every tab's look and the title. hideFragments
	 * then hides every created fragment in the same transaction, and the chosen tab is highlighted
	 * and its fragment added or shown. A single commit applies it all. Without the hide step, the
	 * previous fragment would stay visible under the new one.
	 */
	@SuppressLint("NewApi")
	private void setTabSelection(int index) {

		// 每点击一个tab,就替换上相应的fragment
		clearSelection();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 0:
			taskImage.setImageResource(R.drawable.icon_zuorenwu_2_01);
			taskText.setTextColor(Color.WHITE);
			taskLayout.setBackgroundColor(Color.parseColor("#f35b5c"));
			// Tab 0 sets no title of its own, so the default title from clearSelection stays.
			titleRightText.setEnabled(false);
			

			// 如果不存在任务Fragment，就new一个，并加入到界面中
			if (s01Task == null) {
				s01Task = new S01Task();
				// onResumeFragment is called only when an existing fragment is reshown, not on
				// this first add.
				transaction.add(R.id.content, s01Task);

			} else {
				// 如果存在任务Fragmemt，直接显示到界面中
				transaction.show(s01Task);
				// /切换Fragment回调
				lifecycle = (FragmentLifecycle) s01Task;
				lifecycle.onResumeFragment();
			}
			break;

		case 1:
			enchaImage.setImageResource(R.drawable.icon_quxian_2_01);
			enchaText.setTextColor(Color.WHITE);

			enchaLayout.setBackgroundColor(Color.parseColor("#f35b5c"));
			titleRightText.setEnabled(true);
			
			titleText.setText("取现");

			// 如果不存在任务Fragment，就new一个，并加入到界面中
			if (s02Enchashment == null) {
				s02Enchashment = new S02Enchashment();
				transaction.add(R.id.content, s02Enchashment);
				

			} else {
				// 如果存在任务Fragmemt，直接显示到界面中
				transaction.show(s02Enchashment);
				// /切换Fragment回调
				lifecycle = (FragmentLifecycle) s02Enchashment;
				lifecycle.onResumeFragment();
			}

			break;

		case 2:
			partnerImage.setImageResource(R.drawable.icon_xiaohuoban_2_01);
			partnerText.setTextColor(Color.WHITE);

			partnerLayout.setBackgroundColor(Color.parseColor("#f35b5c"));
			
			titleRightText.setEnabled(true);
			
			titleText.setText("小伙伴赚钱");
			titleRightText.setText("规则");
			// setTextSize(float) uses scaled pixels (sp), so this is 20sp.
			titleRightText.setTextSize(20);

			// 如果不存在任务Fragment，就new一个，并加入到界面中
			if (s03Partner == null) {
				s03Partner = new S03Partner();
				transaction.add(R.id.content, s03Partner);

			} else {
				// 如果存在任务Fragmemt，直接显示到界面中
				transaction.show(s03Partner);
				// /切换Fragment回调
				lifecycle = (FragmentLifecycle) s03Partner;
				lifecycle.onResumeFragment();
			}

			break;
			
		case 3:
			safetyImage.setImageResource(R.drawable.icon_anquanbaohu);
			safetyText.setTextColor(Color.WHITE);

			safetyLayout.setBackgroundColor(Color.parseColor("#f35b5c"));
			
			titleRightText.setEnabled(true);
			
			titleText.setText("安全");
			
			if (s19safety==null) {
				s19safety=new S19safety();
				transaction.add(R.id.content, s19safety);
				
			}else {
				transaction.show(s19safety);
				lifecycle = (FragmentLifecycle)s19safety;
				lifecycle.onResumeFragment();
			}

			break;

		default:
			break;
		}
		// An index outside 0 to 3 still commits, hiding every fragment and leaving no tab
		// highlighted.
		transaction.commit();

	}

	/**
	 * 清除掉所有的选中状态。
	 */
	private void clearSelection() {
		// Resets all four tabs to the unselected icon, grey text and dark background; the chosen
		// case in setTabSelection then overrides its own tab.
		taskImage.setImageResource(R.drawable.icon_zuorenwu_1_01);
		taskText.setTextColor(Color.parseColor("#82858b"));

		enchaImage.setImageResource(R.drawable.icon_quxian_1_01);
		enchaText.setTextColor(Color.parseColor("#82858b"));
		
		partnerImage.setImageResource(R.drawable.icon_xiaohuoban_1_01);
		partnerText.setTextColor(Color.parseColor("#82858b"));
		partnerLayout.setBackgroundColor(Color.parseColor("#3e484b"));
		
		safetyImage.setImageResource(R.drawable.icon_anquanbaohu2);
		safetyText.setTextColor(Color.parseColor("#82858b"));
		safetyLayout.setBackgroundColor(Color.parseColor("#3e484b"));
		

		enchaLayout.setBackgroundColor(Color.parseColor("#3e484b"));
		taskLayout.setBackgroundColor(Color.parseColor("#3e484b"));
		// Default title, which tab 0 keeps because it does not set one.
		titleText.setText("朋友赚");
		titleRightText.setText("");

	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (s01Task != null) {
			transaction.hide(s01Task);
		}
		if (s02Enchashment != null) {
			transaction.hide(s02Enchashment);
		}
		if (s03Partner!=null) {
			transaction.hide(s03Partner);
		}
		if (s19safety!=null) {
			transaction.hide(s19safety);
		}
		
	}

	// 版本更新 (渠道号)
	public boolean getHttpVersion(Context context, String channel) {
		// For channel "360" the URL is Constant.VERSION + "?device=ANDROID&channel=360".
		// VERSION_FLAG routes the reply to the matching case in success.
		String newUrl = Constant.VERSION + "?device=" + "ANDROID" + "&channel="
				+ channel;
		CWIPHelper.getHttp(this, newUrl, Constant.VERSION_FLAG, 0);
		// Returns checkUpdate as it stands when the request starts; the reply updates it later in
		// success.
		return checkUpdate;
	}

	// 获取当前版本号
	public int getVersionCode(Context context) {

		// Returns 0 if the package lookup fails, which makes any positive server version count as
		// newer.
		PackageManager manager = context.getPackageManager();
		PackageInfo info;
		int oldVersion = 0;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
			oldVersion = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return oldVersion;
	}

	// 比较当前版本和后台的版本，无需更新时返回true
	public boolean compareVersion(Context context) {
		int oldVersion = getVersionCode(context);
		int newVersion = 0;
		boolean check = false;

		// A null or empty server version leaves newVersion at 0, so neither of the first two
		// update branches can fire.
		if (version_bean.getCurrentVersion().getVersion() != null
				&& !version_bean.getCurrentVersion().getVersion().equals("")) {
			newVersion = Integer.parseInt(version_bean.getCurrentVersion()
					.getVersion());
			
		}
		// Parsed without a check, so it must be numeric. Version supplies "0" when the reply has
		// no forced version.
		int forceVersion = Integer.parseInt(version_bean
				.getLastedForceVersion().getVersion());
		LogUtil.logYang("[S00]oldVersion---"+oldVersion+"---newVersion----"+newVersion+"----forceVersion-----"+forceVersion+"----version_bean.getCurrentVersion().getForce()----"+version_bean.getCurrentVersion().getForce());
		// Branches are tested in order, for example with installed 5. Server 7 with forced 3 gives
		// an optional update through checkUpdateInfo2. Server 7 with forced 6 gives a forced
		// update through checkUpdateInfo. Server 5 with forced 3 returns true, and so does server
		// 4 with forced 3, through the last branch. Only the two no-update branches return true.
		if (oldVersion < newVersion && oldVersion >= forceVersion) {
			LogUtil.logYang("[S00]不强制更新");
			UpdateManager update=new UpdateManager(this);
			update.setApkUrl(version_bean.getCurrentVersion()
					.getDownload_link());
			update.checkUpdateInfo2(context);
			isUpDate=true;
		} else if (oldVersion < newVersion
				&& version_bean.getCurrentVersion().getForce().equals("1")) {
			LogUtil.logYang("[S00]强制更新");
			UpdateManager update=new UpdateManager(this);
			update.setApkUrl(version_bean.getCurrentVersion()
					.getDownload_link());
			update.checkUpdateInfo(context);
			isUpDate=true;
		} else if (oldVersion < forceVersion) {
			LogUtil.logYang("[S00]强制更新");
			UpdateManager update=new UpdateManager(this);
			update.setApkUrl(version_bean.getCurrentVersion()
					.getDownload_link());
			update.checkUpdateInfo(context);
			isUpDate=true;
		} else if (oldVersion == newVersion) {
			LogUtil.logYang("[S00]不更新");
			isUpDate=true;
			check=true;
		}else {
			LogUtil.logYang("[S00]不更新");
			isUpDate=true;
			check=true;
		}
		return check;
	}
	
	/**
	 * 接口回调.
	 */

	@Override
	public void success(int statusCode, Header[] headers, byte[] body,
			int flag, int openFlag) {
		// flag tells which request the reply answers; only VERSION_FLAG is handled and other flags
		// are ignored.
		switch (flag) {
		// 获取版本
		case Constant.VERSION_FLAG:
			Version version = new Version();
			// new String(byte[]) decodes the body with the platform default charset.
			version_bean = version.getVersion((new String(body)));

			LogUtil.logYang("[S00]获取版本");
			// Compares only when both parts are present. Version sets both only after
			// current_version has parsed fully.
			if (version_bean.getCurrentVersion() != null && version_bean.getLastedForceVersion() != null) {
				checkUpdate=compareVersion(this);
			}
		
			
			
			break;
	
		}
	}
	
	@Override
	public void failure(int statusCode, Header[] headers, byte[] body,
			Throwable error, int flag, int openFlag) {
	}
	

	/**
	 * Tab fragments implement this to hear when they are reshown, since hide and show transactions
	 * do not call a fragment's onResume.
	 */
	public interface FragmentLifecycle {
		public void onResumeFragment();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the offer wall through DynamicSdkManager when the home screen is destroyed.
		DynamicSdkManager sdkManager = DynamicSdkManager.getInstance(this); 
		sdkManager.releaseOfferWall();
	
	}
	
	
}
