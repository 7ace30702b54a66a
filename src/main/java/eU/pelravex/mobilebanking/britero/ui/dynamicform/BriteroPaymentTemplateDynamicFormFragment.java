/*
 * Runs a payment template form with its own refresher and decides which child results reach the
 * parent. A child result of 900 is passed up through setResult2 and closes this form. A 1000
 * result whose CloseResult extra is the abort value stops here. Every other result with a non-null
 * Intent goes to the parent.
 */
package eu.pelravex.mobilebanking.britero.ui.dynamicform;

import android.content.Intent;

import eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.payment.PaymentTemplateDynamicFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;

import unnamed.FormRefresher;

public class BriteroPaymentTemplateDynamicFormFragment extends PaymentTemplateDynamicFormFragment {

    @Override
    protected void createRefresher() {
        refreshHelper = new FormRefresher(this, formValues, dataProvider, elementRegistry, blocks);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is dropped entirely.
        if (data != null) {
            if (resultCode == 900) {
                setResult2(resultCode, data);
                getController().close(eActivity.eCloseReason.Close_By_Child_Result);
            } else {
                String result = data.getStringExtra("eu.pelravex.CloseResult");
                if (result != null && resultCode == 1000 && result.compareTo("eu.pelravex.CloseResultAbort") == 0) {
                    // an aborted child form is not passed on
                    if (getController().getFormName().compareTo("EMB_SetPin") == 0) {

                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public boolean handleBackPress() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultCancel");
        // Back records a 1000 result carrying the cancel marker before the parent handles the
        // press.
        setResult2(1000, resultIntent);

        return super.handleBackPress();
    }

}
