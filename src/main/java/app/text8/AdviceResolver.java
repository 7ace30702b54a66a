package app.text8;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;

import pdfBase64.AdviceContext;
import pdfBase64.AdviceOptions;

/**
 * Decides the final advice from the CDCVM flag and the engine's advice (CvmSession, CdCvmHandler).
 */
public interface AdviceResolver {

    Advice resolve(boolean cdCvmPassed, Advice advice, AdviceContext context, AdviceOptions options);
}
