package pdfBase64;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.List;

/**
 * The engine's own advice on a transaction and its reasons, handed to the wallet listener's
 * evaluateAdvice and to the final assessment (requestCallback.CardCallbacks), which finishes it.
 */
public interface AdviceRequest {

    Advice getAdvice();

    List<Reason> getReasons();

    void finish();
}
