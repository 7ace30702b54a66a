/*
 * Covers CvmSession on its own, with a resolver that returns a fixed advice and records the CD CVM
 * flag it gets. Declined requests and missing credentials end in DECLINE without the resolver.
 * Otherwise the resolver's answer decides the advice and sets the status, and reset wipes the held
 * result bytes in place.
 */
package app.text8;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.payment.model.ByteSupplier;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import pdfBase64.AdviceRequest;

public class CvmSessionTest {

    private final List<Boolean> resolverSaw = new ArrayList<>();

    /**
     * Every session in a test adds to the same resolverSaw, so the list keeps calls across
     * sessions in the order they happen.
     */
    private CvmSession session(Advice answer) {
        return new CvmSession((cdCvmPassed, advice, context, options) -> {
            resolverSaw.add(cdCvmPassed);
            return answer;
        });
    }

    private static AdviceRequest request(Advice advice, List<Reason> reasons) {
        return new AdviceRequest() {
            public Advice getAdvice() { return advice; }
            public List<Reason> getReasons() { return reasons; }
            public void finish() { }
        };
    }

    @Test
    public void resolverDecidesWithTheCdCvmFlagAndTryAgainLowersTheAttemptCount() {
        CvmSession session = session(Advice.TRY_AGAIN);

        // No cancel has happened yet, so the resolver gets false; its TRY_AGAIN is returned and
        // the status reads 1.
        assertEquals(Advice.TRY_AGAIN, session.evaluateAdvice(request(Advice.PROCEED, Collections.emptyList()), null, null));
        assertEquals(1, session.getStatus());

        // A cancel with no result held still stamps a nonzero time of last successful CD CVM.
        session.cancel();
        assertTrue(session.getTimeOfLastSuccessfulCdCvm() > 0);
        CvmSession proceeding = session(Advice.PROCEED);
        // A fresh session cancelled first hands the resolver true, and its PROCEED then sets the
        // status to 2.
        proceeding.cancel();
        assertEquals(Advice.PROCEED, proceeding.evaluateAdvice(request(Advice.PROCEED, Collections.emptyList()), null, null));
        assertEquals(2, proceeding.getStatus());
        assertEquals(List.of(false, true), resolverSaw);
    }

    @Test
    public void declinedRequestOrMissingCredentialsDeclineWithoutTheResolver() {
        CvmSession session = session(Advice.PROCEED);

        // A DECLINE advice with null reasons, and a PROCEED with CREDENTIALS_NOT_AVAILABLE, both
        // end in DECLINE without reaching the resolver, and the status stays 0.
        assertEquals(Advice.DECLINE, session.evaluateAdvice(request(Advice.DECLINE, null), null, null));
        assertEquals(Advice.DECLINE, session.evaluateAdvice(
                request(Advice.PROCEED, List.of(Reason.CREDENTIALS_NOT_AVAILABLE)), null, null));
        assertEquals(0, session.getStatus());
        assertTrue(resolverSaw.isEmpty());
    }

    @Test
    public void resetWipesTheHeldResultAndClearsTheFlagAndContext() {
        CvmSession session = session(Advice.PROCEED);
        byte[] bytes = {1, 2, 3};
        ByteSupplier result = () -> bytes;
        session.handleResult(result);
        session.initPayment(PaymentContext.CONTACTLESS);
        session.cancel();
        assertTrue(session.isCdCvmSuccessful(null));

        // Reset zeroes the caller's array in place, from {1, 2, 3} to {0, 0, 0}, and clears the
        // passed flag, the payment context and the held result.
        session.reset();

        assertArrayEquals(new byte[] {0, 0, 0}, bytes);
        assertFalse(session.isCdCvmSuccessful(null));
        assertEquals(null, session.getPaymentContext());
        assertEquals(null, session.getVerificationResult());
    }
}
