package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.deposit.model.history.DepositHistoryPackage;

/**
 * One deposit's history: the rows of the deposit-history package (DH) for the deposit the window
 * is opened with (PARAMETR), with its page descriptor.
 */
public class DepositHistoryPresenter extends PackageListModel<DepositHistoryPackage> {

	public DepositHistoryPresenter(Bundle parameters) {
		super(parameters, DepositHistoryPackage.NAME, DepositHistoryPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(DepositHistoryPackage historyPackage) {
		setPageDescriptor(historyPackage.getPageDescriptorTable().first());
		setItems(historyPackage.getDepositHistoryTable().toList());
	}
}
