/*
 * Reads the daily_summary object of a friend-earnings reply into a GetFriend: total income as a
 * double, today's invite income as a string, and the friend count as an int.
 */
package com.velmerio.friendgain.imp;

import com.velmerio.friendgain.bean.GetFriend;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFriend_json {
	
	GetFriend friend;
	public GetFriend getFriend(String json){
		
		System.out.println("json---"+json);
		try {
			JSONObject jsonObject=new JSONObject(json).getJSONObject("daily_summary");
			// Assigned only after daily_summary is found, so a reply without it returns the object
			// from an earlier call, or null on the first call.
			friend=new GetFriend();
			//获取总奖励
			friend.setSum_income(jsonObject.getDouble("friends_sum_income"));
			//获取今日邀请奖励
			friend.setDaily_income(jsonObject.getString("friends_daily_income"));
			//获取好友数量
			friend.setNumber(jsonObject.getInt("friends_count"));
		} catch (JSONException e) {
			e.printStackTrace();
		} 	
		return friend;
	}

}
