/*
 * Shows the investment history as a list fed by an InvestmentHistoryListPresenter built from the
 * fragment's bundle. onFragmentReady styles the list and adds a subtitle bar to the header.
 * onBuild empties the bottom control bar, runs the base build, and after communication copies the
 * page descriptor's window title into the subtitle. The title is kept in a static field, so a new
 * instance shows the last one straight away.
 */
package eu.pelravex.mobilebanking.britero.ui.investment.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.InvestmentHistoryListPresenter;
import unnamed.ResourceUtils;

public class BriteroInvestmentHistoryListFragment extends eMobileBankingExtendedListFragment<InvestmentHistoryListPresenter> {
    TextView subtitleView;
    /**
     * Static, so the last title outlives this instance and is shown again in onFragmentReady
     * before new data arrives.
     */
    private static String title;

    @Override
    public int getPageId() {
        return -147;
    }

    @Override
    protected synchronized void onFragmentReady(boolean isListEnabled) throws Exception {
        super.onFragmentReady(isListEnabled);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
        getListView().setLayoutAnimation(controller);
        getListView().setDivider(null);
        // Left, right and top padding come from integer resources, and the bottom padding is 0.
        getListView().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft),
                ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
                ResourceUtils.getInteger(getContext(), R.integer.paddingRight), 0);
        // Inflated without a parent, so its layout params are given explicitly when it is added to
        // the header.
        LinearLayout subtitleBarView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleView = (TextView) subtitleBarView.findViewById(R.id.subtitle_bar_item_text);
        subtitleView.setGravity(Gravity.LEFT);
        getHeaderContainer()
                .addView(subtitleBarView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        getHeaderContainer().setVisibility(View.VISIBLE);
        if (subtitleView != null && title != null) {
            subtitleView.setText(title);
        }
    }

    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
        ((LinearLayout) findView(R.id.simple_list_bottom_control_bar)).removeAllViews();
        super.onBuild(buildMode);
        // The title is read only after communication, and subtitleView must already have been set
        // by onFragmentReady. An empty window title keeps the previous subtitle.
        if (buildMode == eBuildMode.AfterCommunication && getModel().getPageDescriptor() != null) {
            if (!TextUtils.isEmpty(getModel().getPageDescriptor().getWindowTitle().toString())) {
                title = getModel().getPageDescriptor().getWindowTitle().toString();
                subtitleView.setText(title);
                getHeaderContainer().setVisibility(View.VISIBLE);
            }
        }
        // The page title is reset to the fixed resource string on every build, whatever the
        // subtitle holds.
        setTitleRes(R.string.INVESTMENT_HISTORY_LIST_TITLE);
    }

    @Override
    protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind) {
        return true;
    }

    @Override
    protected String getEmptyListText() {
        return ResourceUtils.getString(getContext(), R.string.INVESTMENT_HISTORY_EMPTY_LIST);
    }

    @Override
    protected BasePresenter createPresenter(Bundle bundle) {
        return new InvestmentHistoryListPresenter(bundle);
    }
}
