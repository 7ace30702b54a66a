package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.investment.model.history.InvestmentHistoryPackage;

/**
 * One investment's history: the rows of the investment-history package (IH) for the investment
 * the window is opened with (PARAMETR), with its page descriptor.
 */
public class InvestmentHistoryListPresenter extends PackageListModel<InvestmentHistoryPackage> {

	public InvestmentHistoryListPresenter(Bundle parameters) {
		super(parameters, InvestmentHistoryPackage.NAME, InvestmentHistoryPackage.class);
	}

	@Override
	protected String getPackageIndex() {
		return getParameters().getString("PARAMETR");
	}

	@Override
	protected void show(InvestmentHistoryPackage historyPackage) {
		setPageDescriptor(historyPackage.getPageDescriptorTable().first());
		setItems(historyPackage.getInvestmentHistoryTable().toList());
	}
}
