package lormelor;

import android.util.Base64;

import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.api.json.CmsDPushNotification;
import com.sylatix.mpsdk.lormelor.api.json.CmsDSessionData;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import remote.ops.LogTags;
import rmgk.LormeLorContext;
import app.payment.model.KeySetParams;
import log.mpsdk.Logger2;

/**
 * This is a push notification parser, that will be used
 * to parse the push notification contents and decrypt the encrypted data
 */
public final class PushNotificationParser {

  /**
   * The logger for remote management.
   */
  private final Logger2 logger = Logger2.getInstance(LogTags.lormeLorTag);

  /**
   * An instance of SDK context.
   */
  private LormeLorContext sdkContext;

  /**
   * PushNotificationParser constructor.
   * sets the sdk context that carries the shared resources (mobile keys)
   *
   * @param sdkContext context holding the registration data and the decryption service.
   */
  public PushNotificationParser(LormeLorContext sdkContext) {

    this.sdkContext = sdkContext;
  }

  /**
   * Parses the contents of the push notification and returns an API friendly format data.
   *
   * @param data received push notification data.
   * @return instance of PushData parsed out of the data string.
   * @throws LormeLorException
   * @throws GeneralSecurityException
   */
  public final PushData parse(final String data) throws LormeLorException, GeneralSecurityException {
    // Rejected before any key store lookup.
    if (data == null || data.length() == 0) {

      throw new LormeLorException("Push notification data is null or empty.", "INVALID_INPUT");
    }

    // The key set id and the stored keys below come from the registration data.
    if (!this.sdkContext.getKeyStore().isEnabled()) {

      throw new LormeLorException("Failed to get registration data.", "REGISTRATION_DATA_NOT_AVAILABLE");
    }

    CmsDPushNotification pushNotification = CmsDPushNotification.valueOf(data);

    String mobileKeysetId = this.sdkContext.getKeyStore().getIdentity().getKeySetId();
    if (mobileKeysetId == null || mobileKeysetId.length() == 0) {
      throw new LormeLorException("MobileKeySetId is missing.", "MOBILE_KEYS_MISSING");
    }

    // The notification must name this device's key set. It is checked before decryption, so
    // mismatched data never reaches the decrypt call.
    if (!mobileKeysetId.equals(pushNotification.getMobileKeysetId())) {
      throw new LormeLorException("Received wrong mobile key set id.", "MOBILE_KEYSET_MISMATCH");
    }

    String encryptedData = pushNotification.getEncryptedData();

    KeySetParams keySetData = this.sdkContext.getKeyStore().getIdentity();
    // The payload is Base64 without line wrapping. It is decrypted with the stored encrypted
    // transport and MAC keys.
    byte[] decryptedData = sdkContext.getRgkService().decryptPushedRemoteData(
            keySetData.getEncryptedTransportKey(), keySetData.getEncryptedMacKey(), Base64.decode(encryptedData.getBytes(), Base64.NO_WRAP));

    // At least 17 bytes are required so that something remains after the first 16 are skipped.
    // Shorter output is reported as a security error, not as a remote management error.
    if (decryptedData.length <= 16) {

      throw new GeneralSecurityException("INVALID_INPUT");
    }

    // the first 16 bytes of the decrypted data are skipped
    CmsDSessionData cmsDSessionData = CmsDSessionData.valueOf(Arrays.copyOfRange(decryptedData, 16, decryptedData.length));
    // This id has already been checked to equal the stored key set id.
    cmsDSessionData.setMobileKeysetId(pushNotification.getMobileKeysetId());

    // The returned view reads from the notification and session data captured here.
    return new PushData() {

      /**
       * {@inheritDoc}
       */
      @Override
      public String getMobileKeysetId() {
        return pushNotification.getMobileKeysetId();
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public String getResponseHost() {
        return pushNotification.getResponseHost();
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public CmsDSessionData getSessionData() {
        return cmsDSessionData;
      }
    };
  }
}
