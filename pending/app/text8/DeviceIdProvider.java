package app.text8;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import pl.tallatia.module.security.api.hash.ChecksumProvider;
import pl.tallatia.module.security.api.hash.HashAlgorithm;

public final class DeviceIdProvider {
  private final ChecksumProvider hasher;
  private final Context context;

  public DeviceIdProvider(ChecksumProvider hasher, Application context) {
    this.hasher = hasher;
    this.context = context;
  }

  /**
   * This suppresses the lint warning about reading a hardware identifier.
   */
  @SuppressLint("HardwareIds")
  public final String hashedAndroidId() {
    // "android_id" is the value of Settings.Secure.ANDROID_ID.
    String privateAndroidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
    // Only the SHA-256 digest leaves this method, never the raw identifier.
    return hasher.computeHash(privateAndroidId, HashAlgorithm.SHA256);
  }
}
