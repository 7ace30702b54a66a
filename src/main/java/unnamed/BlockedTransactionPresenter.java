package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.accounts.model.blockedtransaction.BlockedTransactionPackage;

/**
 * One account's blocked transactions: the rows of the blocked-transactions package (BT) for the
 * account the window is opened with (PARAMETR), with its page descriptor.
 */
public class BlockedTransactionPresenter extends PackageListModel<BlockedTransactionPackage> {

	public BlockedTransactionPresenter(Bundle parameters) {
		super(parameters, BlockedTransactionPackage.NAME, BlockedTransactionPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(BlockedTransactionPackage blockedPackage) {
		setPageDescriptor(blockedPackage.getPageDescriptorTable().first());
		setItems(blockedPackage.getBlockedTransactionTable().toList());
	}
}
