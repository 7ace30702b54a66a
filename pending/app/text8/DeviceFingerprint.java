package app.text8;

import app.payment.card.DigitalCardService;

public final class DeviceFingerprint extends McSdkSession
  implements DigitalCardService {
  private final String deviceId;

  public DeviceFingerprint() {
    // Unescaping happens first. Its result, not the raw escapes, is what xorWithKey receives.
    this.deviceId = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new HeaderText().toString()));
  }
}
