package eu.pelravex.base.mobilebanking.ui.base.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reaches into a list screen's body: the list inside it and its pull-to-refresh wrapper.
 */
public final class LinearLayoutMediator {

	private LinearLayoutMediator() {
	}

	/**
	 * The body itself when it is a list, else the first list found inside it; null when none.
	 */
	public static ListView findListView(View root) {
		if (root instanceof ListView) {
			return (ListView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				ListView found = findListView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Turns pull-to-refresh off when the body is a pull-to-refresh wrapper.
	 */
	public static void disablePullToRefresh(View root) {
		if (root instanceof SwipeRefreshLayout) {
			((SwipeRefreshLayout) root).setEnabled(false);
		}
	}
}
