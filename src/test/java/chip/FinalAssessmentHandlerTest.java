/*
 * Checks that FinalAssessmentHandler, used as CardCallbacks, returns the advice a request held
 * before finish changed it.
 */
package chip;

import static org.junit.Assert.assertEquals;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import pdfBase64.AdviceRequest;
import requestCallback.CardCallbacks;

public class FinalAssessmentHandlerTest {

    @Test
    public void finalAssessmentKeepsTheAdviceTheRequestHeldBeforeItWasFinished() {
        // The request's finish switches its advice from TRY_AGAIN to DECLINE, so the returned
        // value shows whether the advice was read first.
        AdviceRequest request = new AdviceRequest() {
            Advice advice = Advice.TRY_AGAIN;
            public Advice getAdvice() { return advice; }
            public List<Reason> getReasons() { return Collections.emptyList(); }
            public void finish() { advice = Advice.DECLINE; }
        };
        CardCallbacks callbacks = new FinalAssessmentHandler();

        assertEquals(Advice.TRY_AGAIN, callbacks.getFinalAssessment(request, null, null));
        // Reading DECLINE here proves that finish was called.
        assertEquals(Advice.DECLINE, request.getAdvice());
    }
}
