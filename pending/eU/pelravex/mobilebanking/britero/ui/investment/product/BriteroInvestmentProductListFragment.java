package eu.pelravex.mobilebanking.britero.ui.investment.product;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.investments.products.InvestmentProductListFragment;

import unnamed.BasePresenter;
import unnamed.InvestmentProductListPresenter;

/**
 * Investment product list backed by an InvestmentProductListPresenter.
 */
public class BriteroInvestmentProductListFragment extends InvestmentProductListFragment {
    @Override
    protected BasePresenter createDataSource(Bundle bundle) {
        // The presenter is built from the bundle passed to createDataSource.
        return new InvestmentProductListPresenter(bundle);
    }
}
