package eu.pelravex.base.mobilebanking.ui.base.bankingactivity;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.eFragment;

import unnamed.BasePresenter;

/**
 * Banking window with a presenter of a known type.
 */
public abstract class eBankingFragment<T extends BasePresenter> extends eFragment {

	@SuppressWarnings("unchecked")
	@Override
	public T getPresenter() {
		return (T) super.getPresenter();
	}

	/**
	 * Sets up the window's views once its layout is inflated.
	 */
	protected void initView(Bundle savedInstanceState) {
	}
}
