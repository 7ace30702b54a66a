package unnamed;

import android.os.Bundle;

import com.dorrebex.modules.investment.model.product.InvestmentProductPackage;

/**
 * The investment products list: the rows of the investment-products package (IP).
 */
public class InvestmentProductListController extends PackageListModel<InvestmentProductPackage> {

	public InvestmentProductListController(Bundle parameters) {
		super(parameters, InvestmentProductPackage.NAME, InvestmentProductPackage.class);
	}

	@Override
	protected void show(InvestmentProductPackage productPackage) {
		setItems(productPackage.getInvestmentProductTable().toList());
	}
}
