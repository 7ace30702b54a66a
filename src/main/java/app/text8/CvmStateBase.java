/*
 * Holds the per-payment verification state that subclasses share: an attempt count reported as the
 * status, a pass flag, the payment context and the last verification result. Subclasses change the
 * count and the flag through the final setters, while initPayment and handleResult fill in the
 * context and the result. reset clears the flag, drops the context and result, and wipes the
 * result's bytes, but leaves the attempt count unchanged.
 */
package app.text8;

import app.payment.card2.PaymentCard;
import app.payment.model.ByteSupplier;
import app.walletdata.DecodedPayload;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.utils.Utils;

public abstract class CvmStateBase implements WalletListener {

    private int attemptCount;

    private boolean cdCvmPassed;

    private PaymentContext paymentContext;

    /**
     * Set by handleResult and nulled by reset, so it is null before the first result arrives and
     * after any reset.
     */
    private ByteSupplier verificationResult;

    @Override
    public final int getStatus() {
        return attemptCount;
    }

    @Override
    public final void handleResult(ByteSupplier result) {
        this.verificationResult = result;
    }

    public final void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    @Override
    public final void initPayment(PaymentContext paymentContext) {
        this.paymentContext = paymentContext;
    }

    public final void setCdCvmPassed(boolean cdCvmPassed) {
        this.cdCvmPassed = cdCvmPassed;
    }

    @Override
    public void reset() {
        cdCvmPassed = false;
        paymentContext = null;

        // Wipe the held bytes before dropping the reference
        DecodedPayload result = verificationResult;
        if (result != null) {
            Utils.clearByteArray(result.getBytes());
        }

        verificationResult = null;
    }

    public final ByteSupplier getVerificationResult() {
        return verificationResult;
    }

    public final PaymentContext getPaymentContext() {
        return paymentContext;
    }

    public final boolean isCdCvmPassed() {
        return cdCvmPassed;
    }

    @Override
    public boolean isCdCvmSuccessful(PaymentCard card) {
        return isCdCvmPassed();
    }
}
