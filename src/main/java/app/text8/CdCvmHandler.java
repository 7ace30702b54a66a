/*
 * Decides the advice for a payment attempt and tracks whether CdCvm has passed, building on state
 * kept by CvmStateBase. evaluateAdvice declines early, proceeds directly for card-like models
 * outside DSRP, and otherwise defers to an AdviceResolver using the stored pass flag. cancel sets
 * that flag and the success time from the stored verification result. reset clears base state and
 * hands null to the wallet callbacks.
 */
package app.text8;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mpsdk.componentinterface.PaymentContext;

import pdfBase64.AdviceContext;
import pdfBase64.AdviceOptions;
import pdfBase64.AdviceRequest;
import app.events2.EventBus;
import app.payment.model.ByteSupplier;

public final class CdCvmHandler extends CvmStateBase {
    private long eventCallback;
    private final WalletCallbacks eventSource;
    private final CvmContext cardInfo;
    private final AdviceResolver decisionMaker;

    public CdCvmHandler(WalletCallbacks dependency, CvmContext cardContext, AdviceResolver decisionMaker) {
        this.eventSource = dependency;
        this.cardInfo = cardContext;
        this.decisionMaker = decisionMaker;
        // Fields are assigned before subscribing, so a callback arriving through the new
        // subscriber finds them set.
        dependency.subscribe(new BlikLimitsUiState(this));
    }

    @Override
    public final Advice evaluateAdvice(AdviceRequest adviceRequest, AdviceContext adviceContext, AdviceOptions adviceOptions) {
        final int eventCode = 4833;
        EventBus.post(eventCode);
        // A declined request or missing credentials ends in DECLINE
        Advice override = ((!(adviceRequest.getAdvice() == Advice.DECLINE)) && (!(adviceRequest.getReasons().contains(Reason.CREDENTIALS_NOT_AVAILABLE)))) ? null : Advice.DECLINE;
        if (override != null) {
            return override;
        }
        // Reached only when the early DECLINE did not apply, so declined requests leave the
        // attempt count as it was.
        setAttemptCount(2);
        // Same condition under which isCdCvmEnabled returns false: for a card-like model outside
        // DSRP the resolver is not consulted.
        if ((this.getPaymentContext() != PaymentContext.DSRP) && (this.cardInfo.getCvmModel() == CvmModel.CARD_LIKE)) {
            return Advice.PROCEED;
        }
        Advice initial = adviceRequest.getAdvice();
        final boolean cdCvmPassed = this.isCdCvmPassed();
        Advice result = this.decisionMaker.resolve(cdCvmPassed, initial, adviceContext, adviceOptions);
        if (result == Advice.TRY_AGAIN) {
            setAttemptCount(1);
        }
        return result;
    }

    @Override
    public final void reset() {
        super.reset();
        this.eventSource.process((ByteSupplier) null);
    }

    @Override
    public final boolean isCdCvmEnabled() {
        boolean cardLike = (this.cardInfo.getCvmModel() == CvmModel.CARD_LIKE);
        if (this.getPaymentContext() != PaymentContext.DSRP) {
            if (cardLike) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isCdCvmBlocked() {
        return false;
    }

    @Override
    public final void cancel() {
        if (this.getVerificationResult() != null) {
            this.eventSource.process(this.getVerificationResult());
            this.setCdCvmPassed(true);
            // Only a present verification result updates this time; the null branch keeps the
            // previous value, and it reads 0 before the first success.
            this.eventCallback = System.currentTimeMillis();
        } else {
            this.setCdCvmPassed(false);
        }
    }

    @Override
    public final long getTimeOfLastSuccessfulCdCvm() {
        return this.eventCallback;
    }
}
