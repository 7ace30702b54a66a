/*
 * Builds ChipCardData instances typed as StringLoader. It either translates an account's own UMD
 * and CVM settings into the wallet enums or takes those values directly from the caller.
 */
package chip;

import card.AccountTransaction2;
import clearCallback.StringLoader;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import log.mpsdk.Logger2;

public class ChipDataFactory {
    /**
     * Returns null for a null account. defaultValue becomes the override flag that forces
     * hasPinIvCvc3Track2 to false, while the transit flag is read from the account.
     */
    public static StringLoader fromConfig(AccountTransaction2 mcbpServerAccountTransaction, boolean defaultValue) {
        UmdGeneration umdGeneration;
        if (mcbpServerAccountTransaction == null) {
            return null;
        }

        // Values other than the two listed fall to GENERATE_VALID_UMD_ON_CDCVM. A null value would
        // throw NullPointerException from the switch instead of reaching default.
        switch (mcbpServerAccountTransaction.getUmdGeneration()) {
            case ALWAYS_GENERATE_VALID_UMD:
                umdGeneration = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
                break;
            case ALWAYS_GENERATE_RANDOM_UMD:
                umdGeneration = UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
                break;
            default:
                umdGeneration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
        }

        CvmModel cvmModel;
        // Likewise, any CVM model other than CARD_LIKE and FLEXIBLE_CDCVM maps to CDCVM_ALWAYS.
        switch (mcbpServerAccountTransaction.getCvmModel()) {
            case CARD_LIKE:
                cvmModel = CvmModel.CARD_LIKE;
                break;
            case FLEXIBLE_CDCVM:
                cvmModel = CvmModel.FLEXIBLE_CDCVM;
                break;
            default:
                cvmModel = CvmModel.CDCVM_ALWAYS;
        }

        return new ChipCardData(mcbpServerAccountTransaction, mcbpServerAccountTransaction.isTransitSupported(), defaultValue, umdGeneration, cvmModel);
    }

    public static StringLoader create(AccountTransaction2 mcbpServerAccountTransaction, UmdGeneration umdGeneration, CvmModel cvmModel, boolean isTransitSupported, boolean shouldOverrideCiacFailOn1) {
        return new ChipCardData(mcbpServerAccountTransaction, isTransitSupported, shouldOverrideCiacFailOn1, umdGeneration, cvmModel);
    }

    static {
        // Runs once when the class is initialised, requesting a logger tagged with the SDK prefix
        // and this class name.
        Logger2.getInstance("SDK | " + ChipDataFactory.class.getName());
    }
}
