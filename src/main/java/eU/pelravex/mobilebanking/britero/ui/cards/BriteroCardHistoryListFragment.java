/*
 * Card history list screen. onFragmentReady styles the list with no divider, resource padding,
 * zero bottom padding and a cascading layout animation, and adds a subtitle bar to the header
 * container. onBuild empties the bottom control bar, runs the base build, copies the presenter's
 * header text into that subtitle and sets the title. Because onBuild writes to subtitleView
 * whenever a header exists, onFragmentReady must have run first.
 */
package eu.pelravex.mobilebanking.britero.ui.cards;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import unnamed.CardHistoryHeader;
import unnamed.CardHistoryPresenter;
import unnamed.ResourceUtils;

public class BriteroCardHistoryListFragment extends eMobileBankingExtendedListFragment<CardHistoryPresenter> {

    @Override
    protected int getLayoutResId() {
        // Only delegates to the base layout.
        return super.getLayoutResId();
    }

    /**
     * Null until onFragmentReady inflates the subtitle bar.
     */
    private TextView subtitleView;

    @Override
    protected String getEmptyListText() {
        return ResourceUtils.getString(R.string.CRDT_CARD_HISTORY_EMPTY_LIST);
    }

    @Override
    public int getPageId() {
        return 30;
    }

    @Override
    protected void onBuild(eBuildMode buildMode) throws Exception {
        LinearLayout bottomControlBar = (LinearLayout) findView(R.id.simple_list_bottom_control_bar);
        // Emptied on every build before super.onBuild, so controls from an earlier build do not
        // pile up.
        bottomControlBar.removeAllViews();

        super.onBuild(buildMode);

        CardHistoryHeader header = getModel().getHeader();
        // A null header leaves the subtitle with whatever text it already had.
        if (header != null) {
            subtitleView.setText(header.getText());
        }
        setTitleRes(R.string.CRDT_CARD_HISTORY_FORM_TITLE);
    }

    @Override
    protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind) {
        // Refresh is allowed for every RefreshKind.
        return true;
    }

    @Override
    protected synchronized void onFragmentReady(boolean isFirstInvocation) throws Exception {
        super.onFragmentReady(isFirstInvocation);
        getListView().setDivider(null);
        // The bottom padding is fixed at 0, unlike the other three sides, which come from
        // resources.
        getListView().setPadding(ResourceUtils.getIntValue(getContext(), R.integer.paddingLeft), ResourceUtils.getIntValue(getContext(), R.integer.paddingTop),
                ResourceUtils.getIntValue(getContext(), R.integer.paddingRight), 0);


        // The cascade animation plays when the list lays out its rows.
        LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
        getListView().setLayoutAnimation(anim);

        LinearLayout topTextLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleView = ((TextView) topTextLayout.findViewById(R.id.subtitle_bar_item_text));
        subtitleView.setGravity(Gravity.LEFT);
        getHeaderContainer().addView(topTextLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected BasePresenter createPresenter(Bundle bundle) {
        return new CardHistoryPresenter(bundle);
    }
}
