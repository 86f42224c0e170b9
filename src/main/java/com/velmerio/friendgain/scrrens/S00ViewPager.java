/*
 * Shows the first-run guide as a swipeable pager: two full-screen images, then an inflated last
 * page whose start button opens S00Home and closes this screen. All pages are built once in
 * onCreate and kept in the pages list. The adapter only adds these same views to its container and
 * removes them again, so no page is ever rebuilt.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velmerio.friendgain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页
 */
public class S00ViewPager extends Activity {

	private List<View> pages = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s00_viewpager);
		for (int guide : new int[] { R.drawable.guide_1, R.drawable.guide_2 }) {
			ImageView page = new ImageView(this);
			// FIT_XY stretches each guide image to fill the page, whatever its aspect ratio.
			page.setScaleType(ImageView.ScaleType.FIT_XY);
			page.setImageResource(guide);
			pages.add(page);
		}
		// 最后一页：立即体验
		View last = getLayoutInflater().inflate(R.layout.s00_guide_last, null);
		pages.add(last);
		View start = last.findViewById(R.id.guide_start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(S00ViewPager.this, S00Home.class));
				// Finishing removes the guide from the back stack, so Back from home does not come
				// back here.
				finish();
			}
		});
		((ViewPager) findViewById(R.id.s00_pager)).setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns each page view as its own key, so comparing identity is
				// enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}
}
