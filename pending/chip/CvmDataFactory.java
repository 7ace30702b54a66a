/*
 * Builds ProfileRecord adapters over a payment transaction. createFromHandler maps the
 * transaction's UMD generation, CVM model and UCAF version settings one case at a time into the
 * engine's enums, and an unmatched value falls back to a default. createWithOptions takes those
 * three settings directly from its caller. Both methods return null for a null transaction.
 */
package chip;

import app.payment.card2.PaymentTransaction;
import app.text11.ProfileRecord;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import log.mpsdk.Logger2;

public class CvmDataFactory {
  private static Logger2 logger = Logger2.getInstance("SDK | " + CvmDataFactory.class.getName());
  
  public static ProfileRecord createFromHandler(PaymentTransaction handler) {

    final PaymentTransaction transaction = handler;

    if (transaction == null) return null;

    // GENERATE_VALID_UMD_ON_CDCVM and any value not matched by the two explicit cases map to
    // GENERATE_VALID_UMD_ON_CDCVM. Java throws NullPointerException when it switches on a null
    // enum, so none of these three getters may return null.
    UmdGeneration umdGeneration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
    switch (transaction.getUmdGeneration()) {
      case ALWAYS_GENERATE_RANDOM_UMD:
        umdGeneration = UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
        break;
      case ALWAYS_GENERATE_VALID_UMD:
        umdGeneration = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
        break;
      case GENERATE_VALID_UMD_ON_CDCVM:
      default:
        umdGeneration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
        break;
    }

    CvmModel cvmModel = CvmModel.CDCVM_ALWAYS;
    switch (transaction.getCvmModel()) {
      case CDCVM_ALWAYS:
        cvmModel = CvmModel.CDCVM_ALWAYS;
        break;
      case CARD_LIKE:
        cvmModel = CvmModel.CARD_LIKE;
        break;
      case FLEXIBLE_CDCVM:
        cvmModel = CvmModel.FLEXIBLE_CDCVM;
        break;
      default:
        cvmModel = CvmModel.CDCVM_ALWAYS;
        break;
    }

    UcafVersion ucafVersion = UcafVersion.V0_PLUS;
    // This switch has no default branch, so an unmatched value keeps the V0_PLUS assigned just
    // above.
    switch (transaction.getUcafVersion()) {
      case V0_PLUS:
        ucafVersion = UcafVersion.V0_PLUS;
        break;
      case V0:
        ucafVersion = UcafVersion.V0;
        break;
    }

    return new CvmDataAdapter(transaction, umdGeneration, ucafVersion, cvmModel);
  }

  public static ProfileRecord createWithOptions(PaymentTransaction transaction, UmdGeneration umdGeneration,
      CvmModel cvmModel, UcafVersion ucafVersion) {

    if (transaction == null) return null;

    // The constructor takes the UCAF version before the CVM model, which is the reverse of this
    // method's parameter order.
    return new CvmDataAdapter(transaction, umdGeneration, ucafVersion, cvmModel);
  }
}
