/*
 * At class load, builds two tables, one per enum, each indexed by ordinal and sized to that enum's
 * constant count. The listed constants get case numbers 1 to 3 in the order written. For example,
 * CARD_LIKE maps to 3 and WALLET_PIN maps to 1. Any constant not listed keeps the default 0.
 */
package app.text11;

import pl.tallatia.module.ucp.api.facade.models.WalletAuthUserMode;
import pl.tallatia.module.ucp.api.facade.models.WalletCvmModel;

public final class CvmAuthModeMapping
{
    public static final int[] $SwitchMap$pl$tallatia$module$ucp$api$facade$models$WalletCvmModel;
    public static final int[] $SwitchMap$pl$tallatia$module$ucp$api$facade$models$WalletAuthUserMode;

    static {
        // Sizing from values() gives every constant a slot, so an ordinal lookup cannot go out of
        // range.
        int[] cvmModels = new int[WalletCvmModel.values().length];
        cvmModels[WalletCvmModel.CDCVM_ALWAYS.ordinal()] = 1;
        cvmModels[WalletCvmModel.FLEXIBLE_CDCVM.ordinal()] = 2;
        cvmModels[WalletCvmModel.CARD_LIKE.ordinal()] = 3;
        $SwitchMap$pl$tallatia$module$ucp$api$facade$models$WalletCvmModel = cvmModels;
        int[] authModes = new int[WalletAuthUserMode.values().length];
        authModes[WalletAuthUserMode.WALLET_PIN.ordinal()] = 1;
        authModes[WalletAuthUserMode.CUSTOM.ordinal()] = 2;
        authModes[WalletAuthUserMode.NONE.ordinal()] = 3;
        $SwitchMap$pl$tallatia$module$ucp$api$facade$models$WalletAuthUserMode = authModes;
    }
}
