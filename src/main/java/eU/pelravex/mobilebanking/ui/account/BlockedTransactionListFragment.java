/*
 * Shows blocked transactions in legacy list mode, with a fixed title and a fade-in layout
 * animation set on every title update. Tapping a row opens that transaction's detail window, but
 * only when the transaction's permission check passes.
 */
package eu.pelravex.mobilebanking.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.dorrebex.modules.accounts.model.blockedtransaction.BlockedTransaction;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.logic.ObjectType;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.BlockedTransactionPresenter;
import unnamed.ErrorHandler;
import unnamed.ResourceUtils;

public class BlockedTransactionListFragment extends eMobileBankingExtendedListFragment<BlockedTransactionPresenter> {

	@Override
	protected void updateTitle(eBuildMode arg0) throws Exception {
		super.updateTitle(arg0);

		setTitleRes(R.string.BLOCKED_TRANSACTION_LIST_FORM_TITLE);

		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_fade_in);
		getListView().setLayoutAnimation(controller);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The row is cast straight to BlockedTransaction; unlike the history list, there is no
		// instanceof check.
		BlockedTransaction transaction = (BlockedTransaction) parent.getItemAtPosition(position);
		try {
			// This launches the builder directly rather than going through the presenter. When the
			// permission check fails, nothing happens.
			if (transaction.isPermitted(1)) {
				eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(-167);
				builder.putParameter("PARAMETR", transaction.getObjID());
				builder.putParameter("ITEM_TYPE", ObjectType.BLOCKED_TRANSACTION.ordinal());
				builder.launch();
			}
		} catch (Exception e) {
			// Exceptions from the permission check or the launch are passed to ErrorHandler with a
			// fixed code instead of being thrown.
			ErrorHandler.handle(e, 23);
		}
	}

	@Override
	protected boolean isLegacyMode() {
		return true;
	}

	@Override
	public int getPageId() {
		return 13;
	}

	public BlockedTransactionPresenter getModel2() {
		return getModel();
	}

	@Override
	protected String getEmptyListText() {
		return ResourceUtils.getString(R.string.BLOCKED_TRANSACTION_LIST_EMPTY_LIST);
	}

	@Override
	protected BasePresenter createPresenter(Bundle arg0) {
		return new BlockedTransactionPresenter(arg0);
	}
}
