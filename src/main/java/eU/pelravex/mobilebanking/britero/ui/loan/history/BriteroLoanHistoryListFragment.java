/*
 * Shows the loan history as a list fed by a LoanHistoryListPresenter built from the bundle.
 * onFragmentReady removes the dividers, applies resource padding and adds a subtitle bar. onBuild
 * clears the bottom control bar, reapplies the cascade animation and, after communication, puts a
 * non-empty window title into the subtitle and a static field. The header visibility is not set
 * here, and isSubtitleEnabled returns true.
 */
package eu.pelravex.mobilebanking.britero.ui.loan.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.LoanHistoryListPresenter;
import unnamed.ResourceUtils;

public class BriteroLoanHistoryListFragment extends eMobileBankingExtendedListFragment<LoanHistoryListPresenter> {
	private TextView subtitleView;
	/**
	 * Static and separate from the investment screen's field; it carries the last loan title into
	 * the next instance.
	 */
	private static String title;

	@Override
	protected synchronized void onFragmentReady(boolean isListEnabled) throws Exception {
		super.onFragmentReady(isListEnabled);
		getListView().setDivider(null);
		getListView().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft),
				ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
				ResourceUtils.getInteger(getContext(), R.integer.paddingRight), 0);

		// Inflated without a parent, so the header gets explicit match-parent and wrap-content
		// params.
		LinearLayout subtitleBarView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
		subtitleView = (TextView) subtitleBarView.findViewById(R.id.subtitle_bar_item_text);
		subtitleView.setGravity(Gravity.LEFT);
		getHeaderContainer()
				.addView(subtitleBarView, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// Shows the title kept from an earlier instance until communication supplies a new one.
		if (subtitleView != null && title != null) {
			subtitleView.setText(title);
		}
	}

	@Override
	protected boolean isSubtitleEnabled() {
		return true;
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		((LinearLayout) findView(R.id.simple_list_bottom_control_bar)).removeAllViews();
		super.onBuild(buildMode);
		// The cascade animation is reloaded and set on every build, not only once during setup.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);
		if (buildMode == eBuildMode.AfterCommunication && getModel().getPageDescriptor() != null) {
			String windowTitle = getModel().getPageDescriptor().getWindowTitle().toString();
			// An empty window title leaves the previous subtitle in place; this relies on
			// onFragmentReady having set subtitleView.
			if (!TextUtils.isEmpty(windowTitle)) {
				title = windowTitle;
				subtitleView.setText(title);
			}
		}
		setTitle(ResourceUtils.getString(R.string.LOAN_HISTORY_LIST_TITLE));
	}

	@Override
	protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind) {
		return true;
	}

	@Override
	public int getPageId() {
		return -145;
	}

	@Override
	protected String getEmptyListText() {
		return ResourceUtils.getString(R.string.LOAN_HISTORY_EMPTY_LIST);
	}

	@Override
	protected BasePresenter createPresenter(Bundle bundle) {
		return new LoanHistoryListPresenter(bundle);
	}
}
