/*
 * Shows an account's transaction history using the extended list base. Each title update sets the
 * title, the fade-in animation and the subtitle. Tapping a history entry opens its detail window
 * through the presenter. A reset the presenter asks for is carried out once, after communication
 * completes.
 */
package eu.pelravex.mobilebanking.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.dorrebex.modules.accounts.model.history.AccountHistory;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.base.mobilebanking.ui.base.list.eMobileBankingExtendedListFragment;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.logic.ObjectType;

import pl.britero.libs.R;

import unnamed.AccountHistoryPresenter;
import unnamed.BasePresenter;
import unnamed.ResourceUtils;

public class AccountHistoryListFragment extends eMobileBankingExtendedListFragment<AccountHistoryPresenter> {

	@Override
	public int getPageId() {
		return 11;
	}

	@Override
	protected BasePresenter createPresenter(Bundle arg0) {
		return new AccountHistoryPresenter(arg0);
	}

	@Override
	protected void updateTitle(eBuildMode arg0) throws Exception {
		super.updateTitle(arg0);

		setupTitle();

		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_fade_in);
		getListView().setLayoutAnimation(controller);
		// The subtitle is set only when a title bar exists and is visible.
		if (getTitleBar() != null && getTitleBar().getVisibility() == View.VISIBLE) {
			getTitleBar().setSubTitle(getModel().getSubtitle());
		}

		AccountHistoryPresenter presenter = getHistoryModel();
		// The reset runs only after communication, and the flag is cleared afterwards, so one
		// request leads to exactly one reset.
		if (arg0 == eBuildMode.AfterCommunication && presenter.isResetPending()) {
			getHistoryModel().reset();
			presenter.setResetPending(false);
		}
	}

	/**
	 * Subclasses can override this to use a different title.
	 */
	protected void setupTitle() {
		setTitle(this.getString(R.string.TRANSACTIONS_HISTORY_FORM_TITLE));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Only AccountHistory rows open a detail window; other rows are left to the base class.
		// The window gets the row's object id and the ACCOUNT_HISTORY ordinal as its item type,
		// and it is launched through the presenter.
		if (item instanceof AccountHistory) {
			String detailId = ((AccountHistory) item).getObjID();
			eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(-167);
			builder.putParameter("PARAMETR", detailId);
			builder.putParameter("ITEM_TYPE", ObjectType.ACCOUNT_HISTORY.ordinal());
			getModel().launchWindow(builder, 67);
		} else {
			super.onItemClick(parent, v, position, id);
		}

	}

	@Override
	protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind kind) {
		// Refresh is offered only through the options menu.
		switch (kind) {
		case OPTIONS_MENU:
			return true;
		default:
			return false;
		}
	}

	public AccountHistoryPresenter getHistoryModel() {
		return getModel();
	}

	@Override
	protected String getEmptyListText() {
		return ResourceUtils.getString(R.string.TRANSACTIONS_HISTORY_EMPTY_LIST);
	}
}
