/*
 * Builds a Version_bean from a version-check reply. current_version is required, and its five
 * string fields go into a CurrentVersion; lasted_force_version is optional. S00Home.compareVersion
 * later parses both version strings as integers to choose an update path.
 */
package com.velmerio.friendgain.imp;

import com.velmerio.friendgain.bean.CurrentVersion;
import com.velmerio.friendgain.bean.LastedForceVersion;
import com.velmerio.friendgain.bean.Version_bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Version {

	private Version_bean bean;
	private CurrentVersion currentVersion;
	private LastedForceVersion forceVersion;
	//解析json
	public Version_bean getVersion(String json){
		
		// New objects are made on each call, so a bean returned earlier is not changed by a later
		// call.
		bean=new Version_bean();
		currentVersion=new CurrentVersion();
		forceVersion=new LastedForceVersion();
		
		try {
			JSONObject jsonObject=new JSONObject(json);
			// If current_version is missing, the exception is printed and the bean is returned
			// before either setter has run.
			JSONObject object=jsonObject.getJSONObject("current_version");
			currentVersion.setDevice(object.getString("device"));
			currentVersion.setVersion(object.getString("version"));
			currentVersion.setForce(object.getString("force"));
			currentVersion.setChannel(object.getString("channel"));
			currentVersion.setDownload_link(object.getString("download_link"));
			bean.setCurrentVersion(currentVersion);
			
			 // optJSONObject returns null instead of throwing when the key is absent or not an
			 // object.
			 JSONObject objects=jsonObject.optJSONObject("lasted_force_version");
			 if (objects!=null) {
				 forceVersion.setDevice(objects.getString("device"));
					forceVersion.setVersion(objects.getString("version"));
					forceVersion.setForce(objects.getString("force"));
					forceVersion.setChannel(objects.getString("channel"));
					forceVersion.setDownload_link(objects.getString("download_link"));
					bean.setLastedForceVersion(forceVersion);
			}else {
				
					// These fixed values are used when the reply has no forced version. Version
					// "0" parses to 0 in compareVersion, so the oldVersion < forceVersion branch
					// cannot fire for a non-negative version code.
					forceVersion.setDevice("ANDROID");
					forceVersion.setVersion("0");
					forceVersion.setForce("1");
					forceVersion.setChannel("360");
					forceVersion.setDownload_link("11111");
					bean.setLastedForceVersion(forceVersion);
				
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bean;
		
	}
}
