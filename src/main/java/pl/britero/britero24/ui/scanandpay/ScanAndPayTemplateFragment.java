/*
 * Payment-template dynamic form screen that builds a ScanAndPayTemplatePresenter from the given
 * bundle and reports a fixed form id.
 */
package pl.britero.britero24.ui.scanandpay;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.payment.PaymentTemplateDynamicFormFragment;

import unnamed.BasePresenter;
import unnamed.ScanAndPayTemplatePresenter;

public class ScanAndPayTemplateFragment extends PaymentTemplateDynamicFormFragment {

    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        return new ScanAndPayTemplatePresenter(bundle);
    }

    /**
     * Fixed form identifier read by the base dynamic form class.
     */
    @Override
    public int getFormId() {
        return 221;
    }

}
