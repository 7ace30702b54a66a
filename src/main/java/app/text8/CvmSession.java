/*
 * Produces the cardholder-verification advice for a payment. evaluateAdvice either declines at
 * once or asks the AdviceResolver for an answer, passing whether CD CVM has passed, and records an
 * attempt count that getStatus in CvmStateBase returns. cancel marks verification as passed and
 * stamps the time, which later evaluateAdvice calls and getTimeOfLastSuccessfulCdCvm then read.
 * Verification is reported as always enabled and never blocked.
 */
package app.text8;

import pdfBase64.AdviceContext;
import pdfBase64.AdviceOptions;
import pdfBase64.AdviceRequest;
import app.events2.EventBus;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

public final class CvmSession extends CvmStateBase {

    private final AdviceResolver adviceEngine;

    /**
     * Milliseconds since the epoch, written only by cancel; it stays 0 until then, and reset in
     * the base class does not clear it.
     */
    private long lastSuccessfulCdCvmTime;

    public CvmSession(AdviceResolver adviceEngine) {
        this.adviceEngine = adviceEngine;
    }

    @Override
    public final boolean isCdCvmEnabled() {
        return true;
    }

    @Override
    public final boolean isCdCvmBlocked() {
        return false;
    }

    @Override
    public final Advice evaluateAdvice(AdviceRequest request, AdviceContext context, AdviceOptions options) {
        EventBus.post(4833);

        // Decline right away when already declined or credentials are missing
        Advice advicePin = null;

        if (request.getAdvice() == Advice.DECLINE || request.getReasons().contains(Reason.CREDENTIALS_NOT_AVAILABLE)) {
            advicePin = Advice.DECLINE;
        }

        // On this early return setAttemptCount is never reached, so getStatus keeps whatever count
        // an earlier call left.
        if (advicePin != null) {
            return advicePin;
        } else {
            // The count is 2 for any resolved outcome and drops to 1 only on TRY_AGAIN, so a
            // TRY_AGAIN answer leaves getStatus returning 1 and any other answer leaves 2.
            setAttemptCount(2);

            Advice advice = request.getAdvice();
            // The resolver sees the pass flag as it stands at this call, so a cancel made earlier
            // makes it true here.
            Advice updatedAdvice = adviceEngine.resolve(isCdCvmPassed(), advice, context, options);

            if (updatedAdvice == Advice.TRY_AGAIN) {
                setAttemptCount(1);
            }

            return updatedAdvice;
        }
    }

    @Override
    public final void cancel() {
        // The time is stamped on every call, so a repeated cancel moves the recorded time forward
        // and leaves the flag true.
        lastSuccessfulCdCvmTime = System.currentTimeMillis();
        setCdCvmPassed(true);
    }

    @Override
    public final long getTimeOfLastSuccessfulCdCvm() {
        return lastSuccessfulCdCvmTime;
    }
}
