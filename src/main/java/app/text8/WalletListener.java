/*
 * Contract for a listener that extends CdCvmStatus with six more calls. These are: advice
 * evaluation from a request, context and options; result handling through a ByteSupplier; a status
 * query; starting a payment with a PaymentContext; and cancel and reset.
 */
package app.text8;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import payment.wallet.CdCvmStatus;
import pdfBase64.AdviceContext;
import pdfBase64.AdviceOptions;
import pdfBase64.AdviceRequest;
import app.payment.model.ByteSupplier;

public interface WalletListener extends CdCvmStatus {
    Advice evaluateAdvice(AdviceRequest adviceRequest, AdviceContext adviceContext, AdviceOptions adviceOptions);

    void handleResult(ByteSupplier byteSupplier);

    void cancel();

    int getStatus();

    void initPayment(PaymentContext paymentContext);

    void reset();
}
