/*
 * Moves a section indicator view alongside a DefaultScrollbar handle. While the indicator is
 * hidden, setPosition moves both the indicator and the scrollbar. After onShow, setPosition does
 * nothing and only onProgress moves the indicator.
 */
package app.scroll;

import android.view.View;

import eu.pelravex.quickscroll.DefaultScrollbar;

/**
 * Position sync with quick scroll for some list
 */
public class QuickScrollController implements PositionListener, ScrollCallbacks {
	private DefaultScrollbar scrollbar;
	private View indicatorView;
	private boolean visible = false;

	public QuickScrollController(DefaultScrollbar scrollbar, View indicatorView) {
		this.scrollbar = scrollbar;
		this.indicatorView = indicatorView;
	}

	private float computeHandleOffset(float fraction) {
		// Without a scrollbar the indicator stays at 0.
		if (this.scrollbar == null) {
			return 0;
		}
		if (this.scrollbar.getHandle() == null) {
			return this.scrollbar.getHeight();
		}
		// Centers the indicator on the handle: a 500 px scrollbar, a 100 px handle, a 40 px
		// indicator and fraction 0.5 give 200 + 50 - 20 = 230.
		return (int) (fraction * (this.scrollbar.getHeight() - this.scrollbar.getHandle().getHeight()) + this.scrollbar
				.getHandle().getHeight() / 2 - this.indicatorView.getHeight() / 2);
	}

	@Override
	public void onHide() {
		visible = false;
		this.indicatorView.setVisibility(View.GONE);
	}

	@Override
	public void onShow() {
		visible = true;
		this.indicatorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgress(float progress) {
		this.moveIndicator(progress);
	}

	@Override
	public void setPosition(float position) {
		if (!visible) {
			moveIndicator(position);
			if (this.scrollbar != null) {
				this.scrollbar.setPosition(position);
			}
		}
	}

	private void moveIndicator(float position) {
		ViewUtils.setTranslation(computeHandleOffset(position), this.indicatorView);
	}
}
