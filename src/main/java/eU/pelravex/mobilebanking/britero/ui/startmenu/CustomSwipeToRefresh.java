package eu.pelravex.mobilebanking.britero.ui.startmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the start screen.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

	public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Whether the refresh spinner is showing.
	 */
	public boolean isRefreshInProgress() {
		return isRefreshing();
	}
}
