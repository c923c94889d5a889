/*
 * Three-page swipe guide. Each image in PAGES is inflated into its own page view, and the page
 * views are handed to GuidePagerAdapter. Only the last page shows the enter button, whose tap
 * opens MainActivity; other clicks go to the base class.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.welvatia.base.R;
import com.welvatia.base.adapter.GuidePagerAdapter;
import com.welvatia.base.presenter.BlankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：左右滑动浏览，最后一页进入主界面。
 */
public class GuideActivity extends BaseActivity<BlankPresenter> {
	private static final int[] PAGES = { R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3 };

	@Override
	public Object getContent() {
		return R.layout.activity_guide;
	}

	@Override
	protected Class<BlankPresenter> getPresenterClass() {
		toolbarStyle = 0;
		return BlankPresenter.class;
	}

	@Override
	protected void initViews() {
		stubEnabled = false;
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < PAGES.length; i++) {
			// Inflated with no parent; the views are attached later by the pager, not here.
			View page = getLayoutInflater().inflate(R.layout.item_guide_page, null);
			((ImageView) page.findViewById(R.id.guide_image)).setImageResource(PAGES[i]);
			// With three pages this is index 2. Adding an image to PAGES moves the button to the
			// new last page.
			if (i == PAGES.length - 1) {
				View enter = page.findViewById(R.id.guide_enter);
				enter.setVisibility(View.VISIBLE);
				enter.setOnClickListener(this);
			}
			views.add(page);
		}
		((ViewPager) findView(R.id.guide_pager)).setAdapter(new GuidePagerAdapter(views, this));
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guide_enter) {
			startActivityAnim(new Intent(this, MainActivity.class), true);
		} else {
			super.onClick(v);
		}
	}
}
