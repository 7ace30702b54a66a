/*
 * Answers the engine's final-assessment callback by reading the advice already held in the
 * request, finishing the request, and returning that advice; the context and options are not used.
 */
package chip;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import log.mpsdk.Logger2;
import pdfBase64.AdviceContext;
import pdfBase64.AdviceOptions;
import pdfBase64.AdviceRequest;
import requestCallback.CardCallbacks;

public class FinalAssessmentHandler implements CardCallbacks {
  private Logger2 logger = Logger2.getInstance("SDK | " + FinalAssessmentHandler.class.getName());
  
  @Override
  public Advice getFinalAssessment(AdviceRequest request, AdviceContext context, AdviceOptions options) {
    Advice advice = request.getAdvice();
    request.finish();
    return advice;
  }
}
