/*
 * Reads device and SIM details through TelephonyManager. The manager obtained in the constructor
 * serves the single-value getters. getPhoneInfo fetches its own manager and builds a multi-line
 * report of many fields. The platform requires phone-state permission for most of these reads.
 */
package com.velmerio.friendgain.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class GetPhoneInfo {
    private Context ctx;  
	/**
	 * Holds the last subscriber id read by getProvidersName; nothing else reads it.
	 */
	private String IMSI;
	private TelephonyManager telephonemanager;

	public GetPhoneInfo(Context context) {
		ctx = context;
		telephonemanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
    //获取手机唯一识别码
	public String getIMEI() {
		// Logged before returning, so the identifier appears in the Yang log whenever
		// LogUtil.isShow is true.
		String imei = telephonemanager.getDeviceId();
		LogUtil.logYang("imei--"+imei);
		return imei;
	}
     //获取手机号码，不一定能取到
	public String getNativePhoneNumber() {
		return telephonemanager.getLine1Number();
	}

	// 获取服务运营提供者
	public String getProvidersName() {
		// Stays null when no branch matches the prefix, or when any exception occurs, including a
		// null subscriber id that makes startsWith throw.
		String ProvidersName = null;
		// 返回唯一的用户ID;就是这张卡的编号
		try {
			IMSI = telephonemanager.getSubscriberId();
			System.out.print("IMSI是：" + IMSI);
			// IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。

			if (IMSI.startsWith("46000") || IMSI.startsWith("46002"))
			{
				ProvidersName = "中国移动";
			} else if (IMSI.startsWith("46001")) {
				ProvidersName = "中国联通";
			} else if (IMSI.startsWith("46003")) {
				ProvidersName = "中国电信";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ProvidersName;
	}
	
	/**
	 * Each value is prefixed by a newline and its label, so the report starts with a line break.
	 * Null results appear as the text null.
	 */
	public String getPhoneInfo(){
	    TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
	    String s= "\nDeviceID(IMEI)" + tm.getDeviceId();
	    String s1 ="\nDeviceSoftwareVersion:" + tm.getDeviceSoftwareVersion();
	    String s2 ="\ngetLine1Number:" + tm.getLine1Number();
	    String s3 ="\nNetworkCountryIso:" + tm.getNetworkCountryIso();
	    String s4 ="\nNetworkOperator:" + tm.getNetworkOperator();
	    String s5 ="\nNetworkOperatorName:" + tm.getNetworkOperatorName();
	    String s6 ="\nNetworkType:" + tm.getNetworkType();
	    String s7 ="\nPhoneType:" + tm.getPhoneType();
	    String s8 ="\nSimCountryIso:" + tm.getSimCountryIso();
	    String s9 ="\nSimOperator:" + tm.getSimOperator();
	    String s10= "\nSimOperatorName:" + tm.getSimOperatorName();
	    String s11= "\nSimSerialNumber:" + tm.getSimSerialNumber();
	    String s12= "\ngetSimState:" + tm.getSimState();
	    String s13= "\nSubscriberId:" +tm.getSubscriberId();
	    String s14= "\nVoiceMailNumber:" +tm.getVoiceMailNumber();
	    return s+s1+s2+s3+s4+s5+s6+s7+s8+s9+s10+s11+s12+s13+s14;
	}
}
