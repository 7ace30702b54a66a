package requestCallback;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;

import pdfBase64.PaymentResult;

/**
 * What the chip engine reports about a contactless payment: an incident, an abort with its reason,
 * or the completed payment's result (implemented by mpsdk ContactlessPaymentCallback).
 */
public interface PaymentCallback {

    void onPaymentIncident(Exception exception);

    void onPaymentAborted(AbortReason reason, Exception exception);

    void onPaymentCompleted(PaymentResult result);
}
