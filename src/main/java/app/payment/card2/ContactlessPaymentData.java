/*
 * Read-only view of a card profile's contactless payment data: byte fields, the CVM and UMD
 * settings typed by the payment SDK, the encrypted ICC key and nested EMV and magstripe data.
 */
package app.payment.card2;

import java.util.List;

import app.payment.model.IccPrivateKeyCrt;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;

/**
 * A card profile's contactless payment data (the getters profile.adapter ContactlessDataAdapter
 * implements).
 */
public interface ContactlessPaymentData {
    byte[] getAid();

    /**
     * The alternate contactless data comes as a whole nested EmvCardData.
     */
    EmvCardData getAlternateContactlessPaymentData();

    int getCdol1RelatedDataLength();

    byte[] getCiacDecline();

    byte[] getCiacDeclineOnPpms();

    CardCvmModel getCvmModel();

    byte[] getCvrMaskAnd();

    byte[] getGpoResponse();

    IccPrivateKeyCrt getIccPrivateKeyCrtComponents();

    byte[] getIssuerApplicationData();

    byte[] getPaymentFci();

    byte[] getPinIvCvc3Track2();

    byte[] getPpseFci();

    List<EmvRecord> getRecords();

    /**
     * Track 1 and track 2 each have their own MagstripeData.
     */
    MagstripeData getTrack1ConstructionData();

    MagstripeData getTrack2ConstructionData();

    CardUmdConfig getUmdGeneration();

    boolean isTransitSupported();

    boolean isUsAipMaskingSupported();
}
