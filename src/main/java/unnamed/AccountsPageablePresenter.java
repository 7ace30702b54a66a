package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.accounts.model.list.AccountPackage;

/**
 * The accounts list: the rows of the accounts package (AA), with its page descriptor.
 */
public class AccountsPageablePresenter extends PackageListModel<AccountPackage> {

	public AccountsPageablePresenter(Bundle parameters) {
		super(parameters, AccountPackage.NAME, AccountPackage.class);
	}

	@Override
	protected void show(AccountPackage accountPackage) {
		setPageDescriptor(accountPackage.getPageDescriptorTable().first());
		setItems(accountPackage.getAccountTable().toList());
	}
}
