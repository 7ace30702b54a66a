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

/**
 * Investment history list with a subtitle bar in the header that shows the window title from the
 * last server response.
 */
public class BriteroInvestmentHistoryListFragment extends eMobileBankingExtendedListFragment<InvestmentHistoryListPresenter> {
    TextView subtitleView;
    /**
     * Static, so the last loaded title outlives this instance and is shown at once by the next
     * one, before its own data arrives.
     */
    private static String title;

    @Override
    public int getRequestCode() {
        return -147;
    }

    @Override
    protected synchronized void applyListLayout(boolean isListEnabled) throws Exception {
        super.applyListLayout(isListEnabled);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
        getListView().setLayoutAnimation(controller);
        getItemsList().setDivider(null);
        getItemsList().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft),
                ResourceUtils.getInteger(getContext(), R.integer.paddingTop),
                ResourceUtils.getInteger(getContext(), R.integer.paddingRight), 0);
        // Inflated with no parent, so the root's layout params are dropped; the addView call below
        // supplies MATCH_PARENT by WRAP_CONTENT instead.
        LinearLayout subtitleBarView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleView = (TextView) subtitleBarView.findViewById(R.id.subtitle_bar_item_text);
        subtitleView.setGravity(Gravity.LEFT);
        getHeaderContainer()
                .addView(subtitleBarView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        getHeaderContainer().setVisibility(View.VISIBLE);
        // Shows the title kept from an earlier load, if any; it stays blank until the first
        // response has a title.
        if (subtitleView != null && title != null) {
            subtitleView.setText(title);
        }
    }

    @Override
    protected void onBuildMode(eBuildMode buildMode) throws Exception {
        ((LinearLayout) findView(R.id.simple_list_bottom_control_bar)).removeAllViews();
        // The bottom control bar is cleared before the base build, on every build mode.
        super.onBuildMode(buildMode);
        if (buildMode == eBuildMode.AfterCommunication && getModel().getWindowInfo() != null) {
            // An empty title leaves the previous one shown and stored.
            if (!TextUtils.isEmpty(getModel().getWindowInfo().getWindowTitle().toString())) {
                title = getModel().getWindowInfo().getWindowTitle().toString();
                subtitleView.setText(title);
                getHeaderContainer().setVisibility(View.VISIBLE);
            }
        }
        // The main title is set on every build mode, not only after communication.
        setTitleRes(R.string.INVESTMENT_HISTORY_LIST_TITLE);
    }

    @Override
    protected boolean isAutoRefresh(MobileBankingListFragment.RefreshKind refreshKind) {
        return true;
    }

    @Override
    protected String getEmptyListText() {
        return ResourceUtils.getString(getContext(), R.string.INVESTMENT_HISTORY_EMPTY_LIST);
    }

    @Override
    protected BasePresenter createDataSource(Bundle bundle) {
        return new InvestmentHistoryListPresenter(bundle);
    }
}
