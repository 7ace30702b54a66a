/*
 * Answers the engine's CDCVM callbacks by passing each question to a CdCvmStatus store. Only the
 * authentication check depends on the card; it passes the card given at construction, so the
 * answer is specific to that card.
 */
package chip;

import app.payment.card2.PaymentCard;
import log.mpsdk.Logger2;
import payment.wallet.CdCvmStatus;
import requestCallback.CdCvmCallbacks;

public class CdCvmStatusProvider implements CdCvmCallbacks {
    private Logger2 logger = Logger2.getInstance("SDK | " + CdCvmStatusProvider.class.getName());

    private final CdCvmStatus cdCvmStorage;
    private final PaymentCard card;

    public CdCvmStatusProvider(CdCvmStatus cdCvmStatus, PaymentCard _paymentCard) {
        this.cdCvmStorage = cdCvmStatus;
        this.card = _paymentCard;
    }

    @Override
    public boolean isCdCvmEnabled() {
        return this.cdCvmStorage.isCdCvmEnabled();
    }

    @Override
    public boolean isAuthenticated() {
        // Both constructor arguments must be non-null for these calls to succeed.
        return this.cdCvmStorage.isCdCvmSuccessful(this.card);
    }

    @Override
    public boolean isCdCvmBlocked() {
        return this.cdCvmStorage.isCdCvmBlocked();
    }

    @Override
    public long getTimeOfLastSuccessfulCdCvm() {
        return this.cdCvmStorage.getTimeOfLastSuccessfulCdCvm();
    }
}
