package requestCallback;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;

import pdfBase64.AdviceContext;
import pdfBase64.AdviceOptions;
import pdfBase64.AdviceRequest;

/**
 * The payment engine's last say on a transaction's advice (WalletBuilder.withCardCallbacks; chip
 * FinalAssessmentHandler is the default one).
 */
public interface CardCallbacks {

    Advice getFinalAssessment(AdviceRequest request, AdviceContext context, AdviceOptions options);
}
