package eu.pelravex.mobilebanking.britero.ui.investment.product;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.investments.products.InvestmentProductListFragment;

import unnamed.BasePresenter;
import unnamed.InvestmentProductListController;

/**
 * Investment product list backed by an InvestmentProductListController.
 */
public class BriteroInvestmentProductListFragment extends InvestmentProductListFragment {
    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        // The presenter is built from the bundle passed to createPresenter.
        return new InvestmentProductListController(bundle);
    }
}
