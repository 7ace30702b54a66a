/*
 * Payment template fragment typed to PaymentPresenter. On back press it returns result code 1000
 * with an abort close result before the base handling runs. It swaps in a PaymentRefresher and
 * refuses the allowed check while the presenter is locked.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.payment;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.base.BaseTemplateDynamicFormFragment;

import unnamed.BasePresenter;
import unnamed.PaymentPresenter;
import unnamed.PaymentRefresher;

public class PaymentTemplateDynamicFormFragment extends BaseTemplateDynamicFormFragment<PaymentPresenter> {
	@Override
	public int getFormId() {
		return -150;
	}
	
	@Override
	public BasePresenter createPresenter(Bundle argument) {
		return new PaymentPresenter(argument);
	}
	
	@Override
	public boolean handleBackPress() {
		Intent intent = new Intent();
		// The prepaid subclass reads this extra and acts only on the OK value, so this abort value
		// never marks terms as accepted.
		intent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
		setResult2(1000, intent);
		return super.handleBackPress();
	}
	
	@Override
	protected void createRefresher() {
		// The refresher gets this fragment's shared form values, data provider, element registry
		// and blocks, so it works on the same state the form shows.
		refreshHelper = new PaymentRefresher(this, formValues, dataProvider, elementRegistry, blocks);
	}
	
	@Override
	protected boolean checkAllowed() throws Exception {
		// When the presenter is locked the result is false without consulting the base checks at
		// all.
		if (!getController().isLocked()) {
			return super.checkAllowed();
		} else {
			return false;
		}
	}
}
