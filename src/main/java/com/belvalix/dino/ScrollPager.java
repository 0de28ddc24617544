package com.belvalix.dino;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Pages the background chooser: when a touch ends, the scroll view settles on the nearest page,
 * one child of content. The touch goes on to the view.
 */
public class ScrollPager implements View.OnTouchListener {
	private final ScrollView scrollView;
	private final ViewGroup contentView;

	public ScrollPager(ScrollView scrollView, ViewGroup contentView) {
		this.scrollView = scrollView;
		this.contentView = contentView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			// posted, so that it runs after the scroll view has handled the end of the touch
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					int scrollY = scrollView.getScrollY();
					// Starts from the padding top, which is the first page. With no children it
					// settles there. On a tie the earlier candidate stays.
					int page = contentView.getPaddingTop();
					for (int i = 0; i < contentView.getChildCount(); i++) {
						int top = contentView.getChildAt(i).getTop();
						if (Math.abs(top - scrollY) < Math.abs(page - scrollY))
							page = top;
					}
					scrollView.smoothScrollTo(0, page);
				}
			});
		}
		// Returning false leaves the touch to the scroll view, which still scrolls and flings as
		// usual.
		return false;
	}
}
