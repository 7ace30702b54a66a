/*
 * Read-only view of a card profile's remote payment data: byte fields plus the CVM, UCAF-version
 * and UMD settings typed by the payment SDK.
 */
package app.payment.card2;

import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUcafVersion;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;

/**
 * A card profile's remote (DSRP) payment data (the getters profile.adapter RemoteDataAdapter
 * implements).
 */
public interface DsrpData {
    byte[] getAip();

    byte[] getCiacDecline();

    CardCvmModel getCvmModel();

    byte[] getCvrMaskAnd();

    byte[] getExpiryDate();

    byte[] getIssuerApplicationData();

    byte[] getPanSequenceNumber();

    byte[] getPar();

    byte[] getTrack2EquivalentData();

    /**
     * The UCAF version is the one setting here with no counterpart in the contactless data.
     */
    CardUcafVersion getUcafVersion();

    CardUmdConfig getUmdGeneration();
}
