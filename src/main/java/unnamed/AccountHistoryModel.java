package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.accounts.model.history.AccountHistoryPackage;
import com.dorrebex.modules.common.model.PageDescriptor;

/**
 * One account's history: the rows of the account-history package (AH) for the account the window
 * is opened with (PARAMETR), with its page descriptor, whose subtitle names the account.
 */
public class AccountHistoryModel extends PackageListModel<AccountHistoryPackage> {

	public AccountHistoryModel(Bundle parameters) {
		super(parameters, AccountHistoryPackage.NAME, AccountHistoryPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(AccountHistoryPackage historyPackage) {
		setPageDescriptor(historyPackage.getPageDescriptorTable().first());
		setItems(historyPackage.getAccountHistoryTable().toList());
	}

	/**
	 * The page descriptor's subtitle; null when there is none.
	 */
	public String getSubtitle() {
		PageDescriptor descriptor = getPageDescriptor();
		return descriptor != null && descriptor.getWindowSubTitle() != null ? descriptor.getWindowSubTitle().toString() : null;
	}
}
