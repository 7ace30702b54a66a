/*
 * Getter-only contract for card profile data: country code, card id and PAN as bytes, version,
 * contactless and DSRP data, and wallet settings.
 */
package app.payment.card2;

import com.sylatix.mpsdk.componentinterface.ProfileVersion;

public interface CardProfile {
    byte[] getCardCountryCode();

    ContactlessPaymentData getContactlessPaymentData();

    byte[] getDigitizedCardId();

    DsrpData getDsrpData();

    byte[] getPan();

    ProfileVersion getVersion();

    CardSettings getWalletData();

    boolean isTransactionIdRequired();
}
