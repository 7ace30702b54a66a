package unnamed;

import android.view.animation.Animation;

import eu.pelravex.mobilebanking.britero.ui.startmenu.BriteroSwipeRefreshLayout;

/**
 * When the additional view of the start screen has faded out, it is moved out of sight by its
 * height (the height saved when hiding began).
 */
public class HideAnimationListener implements Animation.AnimationListener {

	private final BriteroSwipeRefreshLayout refreshLayout;

	public HideAnimationListener(BriteroSwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (BriteroSwipeRefreshLayout.getAdditionalViewHeight(refreshLayout) > 0) {
			BriteroSwipeRefreshLayout.positionAdditionalViewOf(refreshLayout);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
