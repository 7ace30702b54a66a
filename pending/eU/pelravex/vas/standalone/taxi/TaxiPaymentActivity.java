/*
 * Payment step for taxi orders that only sets a result code: RESULT_OK when a status or an order
 * result would be shown, RESULT_CANCELED when payment fails, and isOrderReady always reports
 * false.
 */
package eu.pelravex.vas.standalone.taxi;

import payment.OrderResult;

import eu.pelravex.vas.impl.order.BeforePaymentActivity;

public class TaxiPaymentActivity extends BeforePaymentActivity {

    @Override
    protected void showStatus(OrderResult result) {
        finishWithResultCode(RESULT_OK);
    }

    @Override
    protected void showOrderResult(OrderResult result) {
        finishWithResultCode(RESULT_OK);
    }

    @Override
    protected void onPaymentFailed() {
        finishWithResultCode(RESULT_CANCELED);
    }

    @Override
    protected boolean isOrderReady() {
        return false;
    }

    private void finishWithResultCode(int resultCode) {
        setResultCode(resultCode);
    }
}
