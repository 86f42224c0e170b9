/*
 * Turns a share-schedule reply into a Shard_Time by copying the four strings under
 * next_share_time. Separately, Tg_Time reads the TURNOVER_GAME string from another reply and
 * returns null on failure.
 */
package com.velmerio.friendgain.imp;

import com.velmerio.friendgain.bean.Shard_Time;

import org.json.JSONException;
import org.json.JSONObject;

public class ShardTime_json {
	
	Shard_Time shard_Time;
	
	public ShardTime_json() {
		// One Shard_Time per parser is reused, so each ShardTimeJson call overwrites the object
		// returned by earlier calls.
		shard_Time=new Shard_Time();
	}
	
	//解析服务器返回的JSON数据
	public Shard_Time ShardTimeJson(String json){
		
		
		try {
			JSONObject jsonObject=new JSONObject(json);
			jsonObject=jsonObject.getJSONObject("next_share_time");
			shard_Time.setWeibo(jsonObject.getString("weibo"));
			shard_Time.setRenren(jsonObject.getString("renren"));
			shard_Time.setQzone(jsonObject.getString("qzone"));
			// If a key is missing, the fields before it are updated and the rest keep their
			// previous values.
			shard_Time.setWeixin(jsonObject.getString("weixin"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return shard_Time;
		
	}
	
	public String Tg_Time(String json){
		String time=null;
		try {
			JSONObject jsonObject=new JSONObject(json);
			time=jsonObject.getString("TURNOVER_GAME");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return time;
	}

}
