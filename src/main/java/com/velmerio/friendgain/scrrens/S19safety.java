/*
 * Safety tab: two rows open the complaint screens S21Darkbuckle and S22HandingOver. The tab keeps
 * no state, and it implements the host's tab lifecycle only so it can be switched like the others.
 * Its inflated view holds nothing but these two click handlers.
 */
package com.velmerio.friendgain.scrrens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmerio.friendgain.R;

/**
 * 安全
 */
public class S19safety extends Fragment implements S00Home.FragmentLifecycle {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.s19_safety, container, false);
		view.findViewById(R.id.s19_darkbuckle).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), S21Darkbuckle.class));
			}
		});
		view.findViewById(R.id.s19_handingover).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), S22HandingOver.class));
			}
		});
		return view;
	}

	// 本页不向服务器请求数据
	@Override
	public void onResumeFragment() {
	}
}
