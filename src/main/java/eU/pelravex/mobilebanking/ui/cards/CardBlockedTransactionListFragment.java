/*
 * Lists the blocked transactions of one card and opens a details window for a tapped row. The
 * presenter is created from the card id and card kind in the window arguments. The fragment reads
 * it back through getPresenter to launch windows. onBuild sets the title and a fade-in animation
 * on the list.
 */
package eu.pelravex.mobilebanking.ui.cards;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.dorrebex.modules.cards.model.CardKind;
import com.dorrebex.modules.cards.model.credit.blockedtransaction.CardBlockedTransaction;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.logic.ObjectType;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.CardBlockedTransactionPresenter;
import unnamed.ErrorHandler;
import unnamed.FragmentParams;
import unnamed.ResourceUtils;

/**
 * Zablokowane transakcje - lista
 */
public class CardBlockedTransactionListFragment extends eMobileBankingExtendedListFragment {
    @Override
    public void onBuild(eBuildMode mode) throws Exception {
        super.onBuild(mode);
        setTitleRes(R.string.CRDCARD_BLOCKED_TRANSACTION_LIST_FORM_TITLE);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_fade_in);
        getListView().setLayoutAnimation(controller);
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int position, long id) {
        // The adapter item is cast to CardBlockedTransaction, and its object id is what the
        // details window receives.
        CardBlockedTransaction cardBlockedTransaction = (CardBlockedTransaction) av.getItemAtPosition(position);
        String itemId = cardBlockedTransaction.getObjID();
        try {
            // Only rows that pass permission check 1 open window -167; other rows ignore the tap.
            // The item type is sent as an enum ordinal, so reordering ObjectType changes what the
            // window receives. Failures while launching go to ErrorHandler with code 21.
            if (cardBlockedTransaction.isPermitted(1)) {
                eWindowManager.WindowLauncherBuilder windowLauncherBuilder = eWindowManager.createLauncher(-167);
                windowLauncherBuilder.putParameter("PARAMETR", itemId);
                windowLauncherBuilder.putParameter("ITEM_TYPE", ObjectType.CARD_BLOCKADE.ordinal());
                getPresenter().launchWindow(windowLauncherBuilder);
            }
        } catch (Exception e) {

            ErrorHandler.handle(e, 21);
        }
    }

    @Override
    protected boolean isLegacyMode(){
    	return true;
    }
    
    @Override
    public int getPageId() {
        return 104;
    }

    @Override
    protected String getEmptyListText() {
        return ResourceUtils.getString(getContext(), R.string.CRDCARD_BLOCKED_TRANSACTION_LIST_EMPTY_LIST);
    }
    
	public CardBlockedTransactionPresenter getPresenter() {
		return (CardBlockedTransactionPresenter) getModel();
	}

	/**
	 * What the window was opened with: its presenter, which holds the card.
	 */
	public FragmentParams getFragmentParams() {
		return getPresenter();
	}

	@Override
    public BasePresenter createPresenter(Bundle args) {
        // getString gives null when the key is missing. The kind is cast, so a value of another
        // type under CARD_TYPE throws ClassCastException here, while a missing one passes through
        // as null.
        String cardID = args.getString("PARAMETR");
        CardKind cardKind = (CardKind) args.get("CARD_TYPE");
        return new CardBlockedTransactionPresenter(cardID, cardKind, args);
    }
}
