/*
 * Shows an account's transaction history as a list with a subtitle header, a search box and
 * refresh allowed for every refresh kind. onFragmentReady styles the list (no divider, padding
 * from resources, a cascade layout animation) and adds the subtitle bar to the header. onBuild
 * clears the bottom control bar, runs the base build and then fills the subtitle and title from
 * the AccountHistoryModel presenter.
 */
package eu.pelravex.mobilebanking.britero.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.ResourceUtils;
import unnamed.AccountHistoryModel;
import unnamed.ResourceStrings;

public class BriteroAccountHistoryListFragment extends eMobileBankingExtendedListFragment<AccountHistoryModel>
{

    /**
     * Created in onFragmentReady; onBuild writes into it, so the fragment has to be ready before
     * it is built.
     */
    TextView subtitleText;

    @Override
    protected synchronized void onFragmentReady(boolean revalidate) throws Exception
    {
        super.onFragmentReady(revalidate);

        getListView().setDivider(null);
        // Left, top and right padding come from integer resources, and the bottom is kept at 0.
        getListView().setPadding(ResourceUtils.getInteger(getContext(), R.integer.paddingLeft), ResourceUtils.getInteger(getContext(), R.integer.paddingTop), ResourceUtils.getInteger(getContext(), R.integer.paddingRight), 0);

        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
        getListView().setLayoutAnimation(controller);

        // Inflated with no parent; layout parameters are supplied when it is added to the header
        // container.
        final LinearLayout subtitleBar = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.subtitle_bar_item, null);
        subtitleText = (TextView) subtitleBar.findViewById(R.id.subtitle_bar_item_text);
        subtitleText.setGravity(Gravity.LEFT);

        getHeaderContainer().addView(subtitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected BasePresenter createPresenter(Bundle savedInstanceState)
    {
        return new AccountHistoryModel(savedInstanceState);
    }

    @Override
    protected void onBuild(eBuildMode mode) throws Exception
    {
        final LinearLayout layout = (LinearLayout) this.findView(R.id.simple_list_bottom_control_bar);
        // The bar is emptied before the base build runs, so it holds only what that build adds.
        layout.removeAllViews();

        super.onBuild(mode);
        // An empty subtitle leaves the earlier text in place.
        if (!TextUtils.isEmpty(getModel().getSubtitle()))
        {
            subtitleText.setText(getModel().getSubtitle());
        }
        setTitle(ResourceUtils.getString(R.string.TRANSACTIONS_HISTORY_FORM_TITLE));
    }

    @Override
    public int getPageId()
    {
        return 11;
    }

    @Override
    protected String getEmptyListText()
    {
        return ResourceUtils.getString(R.string.TRANSACTIONS_HISTORY_EMPTY_LIST);
    }

    @Override
    protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind refreshKind)
    {
        // Every refresh kind falls to the default case, so each one is allowed.
        switch (refreshKind)
        {
            default:
                return true;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu optionMenu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(optionMenu, inflater);
        // The search view uses the edit-text color for typed text and the hint color for its hint.
        addSearchView(optionMenu, ResourceStrings.getColor(R.color.edit_text_color), ResourceStrings.getColor(R.color.hint_color));

        addAdditionalActionMenus(optionMenu);
    }
}
