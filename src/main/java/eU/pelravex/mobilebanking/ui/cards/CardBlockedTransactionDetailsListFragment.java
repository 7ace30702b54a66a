/*
 * Shows a list of blockade details for a card transaction, with the data supplied by a presenter
 * built from the window arguments. Refresh is disabled for every kind. onBuild sets the title and
 * a fade-in layout animation on the list. getEmptyListText supplies the text for a list without
 * rows. Tapping a row opens nothing.
 */
package eu.pelravex.mobilebanking.ui.cards;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.CardBlockedTransactionDetailsPresenter;
import unnamed.ResourceUtils;

/**
 * Okno szczegółów blokad.
 */
public class CardBlockedTransactionDetailsListFragment extends MobileBankingListFragment<CardBlockedTransactionDetailsPresenter>{

    @Override
    protected boolean isRefreshEnabled(RefreshKind refreshKind) {
        return false;
    }
    
    public CardBlockedTransactionDetailsPresenter  getPresenter() {
        return getModel();
    }

    @Override
    public int getPageId() {
        return -106;
    }

    @Override
    protected String getEmptyListText() {
        return ResourceUtils.getString(getContext(), R.string.TRANSACTION_DETAILS_EMPTY_FORM);
    }

    @Override
    protected BasePresenter createPresenter(Bundle args) {
        return new CardBlockedTransactionDetailsPresenter(args);
    }

    @Override
    protected void onBuild(eBuildMode mode) throws Exception {
        super.onBuild(mode);
        setTitle(ResourceUtils.getString(getContext(), R.string.QTN_BLOCKED_TRANSACTION_DETAILS_FORM_TITLE));
        // The animation is set after super.onBuild, so the list view already exists.
        LayoutAnimationController controller =       AnimationUtils.loadLayoutAnimation(getContext(),       R.anim.layout_fade_in);
        getListView().setLayoutAnimation(controller);
        
    }
    
	/**
	 * Empty on purpose in effect: a tap on a detail row starts no action.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
}
