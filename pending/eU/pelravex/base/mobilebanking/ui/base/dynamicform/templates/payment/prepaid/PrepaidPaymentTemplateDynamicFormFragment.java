/*
 * Extends the payment template fragment to use a PrepaidPaymentPresenter. After the base
 * activity-result handling, it marks the terms as accepted when a child returns an OK close
 * result. This happens only in server communication mode, for result code 1000, and when the
 * presenter's authorization mode is DECLARATION.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.payment.prepaid;

import android.content.Intent;
import android.os.Bundle;

import com.dorrebex.modules.authentication.model.authorization.AuthorizationMode;

import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.payment.PaymentTemplateDynamicFormFragment;

import unnamed.BasePresenter;
import unnamed.ModelManagerBase;
import unnamed.PrepaidPaymentPresenter;
import eu.pelravex.vas.terms.TermsAcceptance;

public class PrepaidPaymentTemplateDynamicFormFragment extends PaymentTemplateDynamicFormFragment {

    @Override
    public BasePresenter createPresenter(Bundle argument) {
        return new PrepaidPaymentPresenter(argument);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);

        // The null check on data comes first, so a result without an Intent never reaches
        // getStringExtra.
        if (data != null && ModelManagerBase.getInstance().getCommunicationType().equals(CommunicationType.SERVER) &&
                resultCode == 1000) {
            String resultMessage = data.getStringExtra("eu.pelravex.CloseResult");

            // A missing extra gives null and is skipped. compareTo equal to 0 accepts only the
            // exact OK string, so an abort result leaves the terms untouched.
            if (resultMessage != null && resultMessage.compareTo("eu.pelravex.CloseResultOk") == 0) {
                PrepaidPaymentPresenter controller = (PrepaidPaymentPresenter) getController();

                if (controller.getAuthorizationMode() == AuthorizationMode.DECLARATION) {
                    getProvider().get(TermsAcceptance.class).setIsAcceptedTerms(true);
                }
            }
        }
    }

}
