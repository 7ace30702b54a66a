/*
 * Maps each Advice and McbpAdvice constant's ordinal to a case number from 1 to 3, for code that
 * switches on those enums; the static block fills both tables once, when the class initializes.
 */
package app.text8;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;

import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpAdvice;

// Ordinal lookup tables for switches over Advice and McbpAdvice.
public final class AdviceSwitchMap {
    public static final int[] $SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$Advice;
    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpAdvice;

    static {
        // Sized to the enum's constant count so every ordinal is a valid index; constants not
        // listed here stay at the array default of 0.
        int[] adviceMap = new int[Advice.values().length];
        adviceMap[Advice.DECLINE.ordinal()] = 1;
        adviceMap[Advice.TRY_AGAIN.ordinal()] = 2;
        adviceMap[Advice.PROCEED.ordinal()] = 3;
        $SwitchMap$com$mastercard$mchipengine$walletinterface$walletcommonenumeration$Advice = adviceMap;
        int[] mcbpAdviceMap = new int[McbpAdvice.values().length];
        mcbpAdviceMap[McbpAdvice.DECLINE.ordinal()] = 1;
        mcbpAdviceMap[McbpAdvice.AUTHENTICATION_REQUIRED.ordinal()] = 2;
        mcbpAdviceMap[McbpAdvice.PROCEED.ordinal()] = 3;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$transaction$McbpAdvice = mcbpAdviceMap;
    }
}
