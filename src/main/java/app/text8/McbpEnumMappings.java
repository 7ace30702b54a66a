/*
 * Builds ordinal-indexed lookup tables for two SDK enums, the kind a switch statement uses to turn
 * an enum constant into a case number. Each array is sized by values().length, so any constant not
 * given a number below stays 0 and matches no case.
 */
package app.text8;

import pl.tallatia.sdk.mdes.mc.facade.config.McbpAuthUserMode;
import pl.tallatia.sdk.mdes.mc.facade.config.McbpCvmModel;

public final class McbpEnumMappings {

    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$config$McbpAuthUserMode;
    public static final int[] $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$config$McbpCvmModel;

    static {
        // Case numbers start at 1 so that 0 can mean an unmapped constant. For example, CARD_PIN's
        // ordinal slot gets 2.
        int[] authModes = new int[McbpAuthUserMode.values().length];
        authModes[McbpAuthUserMode.WALLET_PIN.ordinal()] = 1;
        authModes[McbpAuthUserMode.CARD_PIN.ordinal()] = 2;
        authModes[McbpAuthUserMode.NONE.ordinal()] = 3;
        authModes[McbpAuthUserMode.CUSTOM.ordinal()] = 4;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$config$McbpAuthUserMode = authModes;
        // Built the same way as the auth-mode table: CARD_LIKE's slot holds 3.
        int[] cvmModels = new int[McbpCvmModel.values().length];
        cvmModels[McbpCvmModel.CDCVM_ALWAYS.ordinal()] = 1;
        cvmModels[McbpCvmModel.FLEXIBLE_CDCVM.ordinal()] = 2;
        cvmModels[McbpCvmModel.CARD_LIKE.ordinal()] = 3;
        $SwitchMap$pl$tallatia$sdk$mdes$mc$facade$config$McbpCvmModel = cvmModels;
    }
}
