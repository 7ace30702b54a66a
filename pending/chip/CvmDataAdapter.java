/*
 * Presents a payment transaction to the chip engine as a ProfileRecord. The byte-array values
 * (AIP, PAR, track 2 data, issuer application data and the others) are read from the wrapped
 * transaction each time a getter is called. The UMD generation, UCAF version and CVM model are
 * fixed at construction, so they can differ from what the transaction itself reports.
 * CvmDataFactory builds instances and either derives those three settings from the transaction or
 * takes them from its caller.
 */
package chip;

import app.payment.card2.PaymentTransaction;
import app.text11.ProfileRecord;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

final class CvmDataAdapter implements ProfileRecord {

  private PaymentTransaction transaction;
  private UmdGeneration umdGeneration;
  private UcafVersion ucafVersion;
  private CvmModel cvmModel;

  CvmDataAdapter(PaymentTransaction transaction, UmdGeneration umdGeneration, UcafVersion ucafVersion, CvmModel cvmModel) {
    this.transaction = transaction;
    this.umdGeneration = umdGeneration;
    this.ucafVersion = ucafVersion;
    this.cvmModel = cvmModel;
  }

  @Override
  public byte[] getCiacDecline() {
    return transaction.getCiacDecline();
  }

  @Override
  public CvmModel getCvmModel() {
    return cvmModel;
  }

  @Override
  public byte[] getPar() {
    return transaction.getPar();
  }

  @Override
  public UmdGeneration getUmdGeneration() {
    return umdGeneration;
  }

  @Override
  public byte[] getAip() {
    return transaction.getAip();
  }

  @Override
  public byte[] getCvrMaskAnd() {
    return transaction.getCvrMaskAnd();
  }

  @Override
  public byte[] getExpirationDate() {
    // Backed by the transaction's getExpiryDate, whose name differs from this interface method.
    return transaction.getExpiryDate();
  }

  @Override
  public byte[] getIssuerApplicationData() {
    return transaction.getIssuerApplicationData();
  }

  @Override
  public byte[] getPanSequenceNumber() {
    return transaction.getPanSequenceNumber();
  }

  @Override
  public byte[] getTrack2EquivalentData() {
    return transaction.getTrack2EquivalentData();
  }

  @Override
  public UcafVersion getUcafVersion() {
    return ucafVersion;
  }

}
