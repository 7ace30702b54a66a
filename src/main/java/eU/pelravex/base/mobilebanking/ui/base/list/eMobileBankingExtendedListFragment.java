package eu.pelravex.base.mobilebanking.ui.base.list;

import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.mobilebanking.R;

import unnamed.ListPageModel;
import unnamed.WindowDialogs;

/**
 * List screen with a header above its rows (screens put their summary views there) whose title
 * follows the page descriptor the server sends with the rows (as title or subtitle, per the list
 * header settings).
 */
public abstract class eMobileBankingExtendedListFragment<T extends ListPageModel> extends MobileBankingListFragment<T> {

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		super.onBuild(buildMode);
		if (getModel() != null) {
			updateTitle(buildMode);
		}
	}

	/**
	 * Takes the title from the page descriptor; screens add their own title parts after it. A
	 * screen that shows the descriptor's title in a subtitle of its own (isSubtitleEnabled) puts
	 * it there itself.
	 */
	protected void updateTitle(eBuildMode buildMode) throws Exception {
		if (!isSubtitleEnabled()) {
			updateTitleFromConfig();
		}
	}

	/**
	 * Whether the screen shows the descriptor's title in its own subtitle.
	 */
	protected boolean isSubtitleEnabled() {
		return false;
	}

	/**
	 * The header above the rows.
	 */
	public LinearLayout getHeaderContainer() {
		return (LinearLayout) findView(R.id.simple_list_top_control_bar);
	}

	/**
	 * The adapter holding the list's rows (unwrapped when the list wraps it); null before the first
	 * build.
	 */
	public BaseAdapter getListItemsAdapter() {
		ListAdapter adapter = getListView().getAdapter();
		if (adapter instanceof WrapperListAdapter) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		return (BaseAdapter) adapter;
	}

	/**
	 * The window's messages (an information with its title).
	 */
	public WindowDialogs getMessageHelper() {
		return new WindowDialogs(getWindowHelper().getDialogHelper());
	}

	/**
	 * Draws the list's rows again (without building the window again).
	 */
	public void refreshView() {
		ListAdapter adapter = getListView().getAdapter();
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		} else {
			getListView().invalidateViews();
		}
	}
}
