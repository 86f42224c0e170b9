/*
 * Flattens a per-day income and payout record into one flat list of rows for a ListView. The
 * constructor walks the dates in the order given. For each date it adds a header row, then rows
 * read from that date's map entry: one per nonzero channel, invitation and share income, one per
 * task income, one per activity income and one per withdrawal. getCount, getItem and getView then
 * index straight into that flat list, and getView picks the header or item layout from each row's
 * isHeader flag.
 */
package com.velmerio.friendgain.scrrens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.bean.Activity_Income;
import com.velmerio.friendgain.bean.Deail_date;
import com.velmerio.friendgain.bean.Task_Date;
import com.velmerio.friendgain.bean.Task_Income;
import com.velmerio.friendgain.bean.Withdraw;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams") public class S07ListAdapter extends BaseAdapter {

	private Context context;
	private List<Test> task;

	/**
	 * Every date in list must have an entry in map, because each lookup result is dereferenced
	 * without a check.
	 */
	public S07ListAdapter(Context context, List<Deail_date> list, Map<String, Task_Date> map) {
		this.context=context;
		task=new ArrayList<Test>();
		for(int i=0;i<list.size();i++){
			boolean hasData=false;
			Test te=new Test();
			te.task=list.get(i).getDate();
			te.isHeader=true;
			task.add(te);
			Test test=new Test();
			test.price=map.get(list.get(i).getDate()).getChannel_income();
			// The check is on text, so only the exact strings "0" and "-0" are skipped; a value
			// such as "12.5" becomes a row reading "+12.5元".
			if(!test.price.equals("-0")&&!test.price.equals("0")){
				hasData=true;
				Test te1=new Test();
				te1.task="小伙伴做任务带来的收入：";
				te1.price="+"+test.price+"元";
				task.add(te1);
			}
			Test T1=new Test();
			T1.price=map.get(list.get(i).getDate()).getInvitation_income();
			if(!T1.price.equals("-0")&&!T1.price.equals("0")){
				Test te1=new Test();
				hasData=true;
				te1.task="邀请小伙伴带来的收入：";
				te1.price="+"+T1.price+"元";
				task.add(te1);
			}
			Test T2=new Test();
			T2.price=map.get(list.get(i).getDate()).getShare_income();
			if(!T2.price.equals("-0")&&!T2.price.equals("0")){
				hasData=true;
				Test te2=new Test();
				te2.task="分享带来的收入：";
				te2.price="+"+T2.price+"元";
				task.add(te2);
			}
			List<Task_Income> tas=map.get(list.get(i).getDate()).getTask_income();
			for(int j=0;j<tas.size();j++){
				hasData=true;
				// This local shadows the task field, which is why the row is added through
				// this.task below.
				Test task=new Test();
				// Each platform code maps to a numbered zone label; a code not listed here leaves
				// the row's text null while its price is still set.
				if(tas.get(j).getPlatform().equals("DIANLE")){
					task.task="完成：一区-"+tas.get(j).getAd_name();
				}
				else if(tas.get(j).getPlatform().equals("DUOMENG")){
					task.task="完成：二区-"+tas.get(j).getAd_name();
				}
				else if(tas.get(j).getPlatform().equals("DATOUNIAO")){
					task.task="完成：三区-三区应用";
				}
				else if(tas.get(j).getPlatform().equals("YOUMI")){
					task.task="完成：四区-"+tas.get(j).getAd_name();
				}
				else if(tas.get(j).getPlatform().equals("YINGGAO")){
					task.task = "完成：五区-"+tas.get(j).getAd_name();
				}else if(tas.get(j).getPlatform().equals("BAILING")){
					task.task="完成：六区-高价区应用";
				}else if(tas.get(j).getPlatform().equals("BEIDUO")){
					task.task="完成：七区-"+tas.get(j).getAd_name();
				}
				task.price="+"+tas.get(j).getPrice()+"元";
				this.task.add(task);
			}
			List<Activity_Income> active=map.get(list.get(i).getDate()).getActivity_income();
			if(active.size()!=0){
                for(int j=0;j<active.size();j++){
                    hasData=true;
                    Test te3=new Test();
                    // Only TURNOVER_GAME gets a label; any other activity name leaves the row's
                    // text null.
                    if(active.get(j).getAct_name().equals("TURNOVER_GAME")){
                        te3.task="完成：翻牌赚大奖 一区";
                    }
                    te3.price="+"+active.get(j).getPrice()+"元";
                    task.add(te3);
                }			
			}
			List<Withdraw> draw=map.get(list.get(i).getDate()).getWithdraw();
			if(draw.size()!=0){
				for(int j=0;j<draw.size();j++){
					hasData=true;
					Test te4=new Test();
					if(draw.get(j).getChannel().equals("tel")){
						te4.task="充值：手机费";
					}
					else if(draw.get(j).getChannel().equals("alipay")){
						te4.task="充值：支付宝";
					}
					else if (draw.get(j).getChannel().equals("qq")) {
						te4.task="充值：Q币";
					}
					// Withdrawals get a minus sign so they read as payouts, e.g. an amount of 10
					// shows "-10元".
					te4.price="-"+draw.get(j).getAmount()+"元";
					task.add(te4);
				}			
			}
			// 当天没有任何收支时去掉日期标题
			if(!hasData){
				// With hasData still false nothing was added after the header, so the last element
				// is this date's header; removing it drops a date that has no rows.
				task.remove(task.size()-1);
			}
		}
	}
	
	@Override
	public int getCount() {
		return task.size();
	}

	@Override
	public Object getItem(int position) {
		return task.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (task.get(position).isHeader) {
			view = LayoutInflater.from(context).inflate(R.layout.s07_schedule_item_hander, null);
			TextView date = (TextView) view.findViewById(R.id.s07_item_date);
			date.setText(task.get(position).task);
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.s07_schedule_item, null);
			// This TextView also shadows the task field, so row data is read through this.task.
			TextView task = (TextView) view.findViewById(R.id.s07_item_ad_name);
			TextView price = (TextView) view.findViewById(R.id.s07_item_price);
			LinearLayout layout = (LinearLayout) view.findViewById(R.id.s07_item_bg);
			task.setText(this.task.get(position).task);
			price.setText(this.task.get(position).price);
			// The stripe parity counts header rows too, so position 1 is white (#ffffff) and
			// position 2 is #fbfbfb, whichever date they belong to.
			if (position % 2 == 1) {
				layout.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				layout.setBackgroundColor(Color.parseColor("#fbfbfb"));

			}
		}
		return view;
	}

	/**
	 * When isHeader is true the row is a date header: task holds the date and price stays null.
	 */
	private class Test {
		
		public boolean isHeader;
		public String task;// 日期或收支说明
		public String price;// 价格
	}
}
