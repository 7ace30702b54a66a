package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.loan.model.history.CreditHistoryPackage;

/**
 * One loan's history: the rows of the credit-history package (CT) for the loan the window is
 * opened with (PARAMETR), with its page descriptor.
 */
public class LoanHistoryListPresenter extends PackageListModel<CreditHistoryPackage> {

	public LoanHistoryListPresenter(Bundle parameters) {
		super(parameters, CreditHistoryPackage.NAME, CreditHistoryPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(CreditHistoryPackage historyPackage) {
		setPageDescriptor(historyPackage.getPageDescriptorTable().first());
		setItems(historyPackage.getCreditHistoryTable().toList());
	}
}
