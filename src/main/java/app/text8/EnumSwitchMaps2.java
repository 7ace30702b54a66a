/*
 * Builds three lookup arrays once, when the class is first initialized. Each array is indexed by
 * an enum constant's ordinal and holds a case number counting up from 1. A switch over one of
 * these enums reads the array at the constant's ordinal to choose its branch, so the branch does
 * not depend on the ordinal itself.
 */
package app.text8;

import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;

import pl.tallatia.sdk.mdes.mc.facade.model.McbpPaymentContext;

// Ordinal-to-case tables used by enum switches
public final class EnumSwitchMaps2 {

    public static final int[] $SwitchMap$com$mastercard$mpsdk$componentinterface$CardholderValidator;
    public static final int[] $SwitchMap$com$mastercard$mpsdk$componentinterface$database$state$CardState;
    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpPaymentContext;

    static {
        // Sizing by values().length gives every ordinal a slot. Constants that are not assigned
        // below keep 0, which matches none of the listed case numbers.
        int[] validatorMap = new int[CardholderValidator.values().length];
        validatorMap[CardholderValidator.MOBILE_PIN.ordinal()] = 1;
        validatorMap[CardholderValidator.LOCALLY_VERIFIED_CDCVM.ordinal()] = 2;
        $SwitchMap$com$mastercard$mpsdk$componentinterface$CardholderValidator = validatorMap;
        int[] cardStateMap = new int[CardState.values().length];
        cardStateMap[CardState.NOT_ACTIVATED.ordinal()] = 1;
        cardStateMap[CardState.ACTIVATED.ordinal()] = 2;
        // For example, the slot at SUSPENDED's ordinal holds 3, so a switch reaching SUSPENDED
        // takes the third case, whatever ordinal SUSPENDED has.
        cardStateMap[CardState.SUSPENDED.ordinal()] = 3;
        cardStateMap[CardState.MARKED_FOR_DELETION.ordinal()] = 4;
        cardStateMap[CardState.UNKNOWN.ordinal()] = 5;
        $SwitchMap$com$mastercard$mpsdk$componentinterface$database$state$CardState = cardStateMap;
        // Assigning by ordinal keeps the mapping correct even if the enum's constants are
        // reordered, as long as the class is initialized against the enum in use.
        int[] paymentContextMap = new int[McbpPaymentContext.values().length];
        paymentContextMap[McbpPaymentContext.UNKNOWN.ordinal()] = 1;
        paymentContextMap[McbpPaymentContext.CONTACTLESS.ordinal()] = 2;
        paymentContextMap[McbpPaymentContext.DSRP.ordinal()] = 3;
        paymentContextMap[McbpPaymentContext.QRC.ordinal()] = 4;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$model$McbpPaymentContext = paymentContextMap;
    }
}
