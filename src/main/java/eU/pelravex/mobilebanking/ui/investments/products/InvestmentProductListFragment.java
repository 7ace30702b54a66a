/*
 * A list screen for investment products with page id 43, driven by
 * InvestmentProductListController. It sets a title, a fade-in layout animation for the rows and an
 * empty-list message, and runs in the base class's legacy mode.
 */
package eu.pelravex.mobilebanking.ui.investments.products;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.InvestmentProductListController;
import unnamed.ResourceUtils;

public class InvestmentProductListFragment extends MobileBankingListFragment<InvestmentProductListController>
{
	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception
	{
		super.onBuild(buildMode);
		setTitleRes(R.string.INVESTMENTS_PRODUCTS_FORM_TITLE);
		// The animation is attached after the base build so the list view exists. It plays on the
		// list's next layout pass.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	/**
	 * The text shown when the controller supplies no products.
	 */
	@Override
	protected String getEmptyListText()
	{
		return ResourceUtils.getString(R.string.INVESTMENTS_PRODUCTS_EMPTY_LIST);
	}

	@Override
	protected boolean isLegacyMode()
	{
		return true;
	}

	@Override
	public int getPageId()
	{
		return 43;
	}

	/**
	 * Returns the model already typed as the product controller, so callers need no cast.
	 */
	public InvestmentProductListController getProductController()
	{
		return getModel();
	}

	@Override
	public BasePresenter createPresenter(Bundle b)
	{
		return new InvestmentProductListController(b);
	}

}
