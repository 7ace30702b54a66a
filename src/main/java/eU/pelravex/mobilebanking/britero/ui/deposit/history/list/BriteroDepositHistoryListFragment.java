/*
 * Deposit history list screen. onFragmentReady styles the list, adds a subtitle bar and shows the
 * header container. onBuild empties the bottom bar, runs the base build, applies a layout
 * animation and sets the title. After communication, it also shows the page descriptor's window
 * title as the subtitle. That title is saved in a static field, so later instances can show it in
 * onFragmentReady before their own data arrives.
 */
package eu.pelravex.mobilebanking.britero.ui.deposit.history.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.DepositHistoryPresenter;
import unnamed.ResourceUtils;
import unnamed.StringValue;

public class BriteroDepositHistoryListFragment extends eMobileBankingExtendedListFragment<DepositHistoryPresenter> {

    private TextView subtitleView;
    /**
     * Static, so it is shared by all instances and outlives any one fragment; it is only assigned
     * in onBuild and never cleared here.
     */
    private static String lastWindowTitle;

    @Override
    public int getPageId() {
        return -134;
    }

    @Override
    protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind) {
        return true;
    }

    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
        LinearLayout bottomControlBar = (LinearLayout) findView(R.id.simple_list_bottom_control_bar);
        // Cleared before super.onBuild on every build, so controls from an earlier build are
        // removed.
        bottomControlBar.removeAllViews();
        super.onBuild(buildMode);

        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
        getListView().setLayoutAnimation(anim);

        // Only builds in AfterCommunication mode with a page descriptor update the subtitle. A
        // window title of "Savings" is stored and shown, while a null or empty title keeps the
        // previous text.
        if (buildMode == eBuildMode.AfterCommunication && getModel().getPageDescriptor() != null) {
            StringValue windowTitle = getModel().getPageDescriptor().getWindowTitle();
            if (windowTitle != null && !TextUtils.isEmpty(windowTitle.toString())) {
                lastWindowTitle = windowTitle.toString();
                subtitleView.setText(lastWindowTitle);
                getHeaderContainer().setVisibility(View.VISIBLE);
            }
        }

        // The screen title is set on every build, whatever the mode.
        setTitle(ResourceUtils.getString(R.string.DEPOSIT_HISTORY_LIST_TITLE));
    }

    @Override
    protected synchronized void onFragmentReady(boolean isFirstInvocation) throws Exception {
        super.onFragmentReady(isFirstInvocation);
        getListView().setDivider(null);
        getListView().setPadding(ResourceUtils.getIntValue(getContext(), R.integer.paddingLeft), ResourceUtils.getIntValue(getContext(), R.integer.paddingTop),
                ResourceUtils.getIntValue(getContext(), R.integer.paddingRight), 0);

        LinearLayout topTextLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleView = ((TextView) topTextLayout.findViewById(R.id.subtitle_bar_item_text));
        subtitleView.setGravity(Gravity.LEFT);
        getHeaderContainer().addView(topTextLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is shown even when no title has been stored yet, so the bar can appear empty
        // until a build supplies one.
        getHeaderContainer().setVisibility(View.VISIBLE);

        // restore the title kept from an earlier build
        if (subtitleView != null && lastWindowTitle != null) {
            subtitleView.setText(lastWindowTitle);
        }
    }

    @Override
    protected BasePresenter createPresenter(Bundle bundle) {
        return new DepositHistoryPresenter(bundle);
    }
}
