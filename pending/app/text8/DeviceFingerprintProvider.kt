/*
 * Supplies the device fingerprint and a DeviceInfo built from device details, both read from a
 * ReceiptStore fetched lazily from the Koin root scope. Each getter takes a timestamp first and
 * logs the elapsed time through TraceLogger once its value is ready. The log label joins
 * fingerprintKey with a suffix specific to that getter.
 */
package app.text8

import app.payment.card.DeviceFingerprintInfo
import payment.card.DeviceInfo
import app.security2.TraceLogger
import kotlin.LazyThreadSafetyMode

class DeviceFingerprintProvider : BaseWalletModel(), DeviceFingerprintInfo {

  /**
   * Resolved on first use by a getter, not at construction.
   */
  private val deviceInfo = lazy(LazyThreadSafetyMode.NONE) {
    getKoin().scopeRegistry.rootScope.get(null, ReceiptStore::class, null) as ReceiptStore
  }
  private val fingerprintKey = StringCodec.decode(StringCodec.unwrap(EncodedTextThree3().toString()))

  override val fingerprint: String
    get() = TimeProvider2.getTimestamp(4916).let { start ->
      deviceInfo.value.fingerprint.apply {
        TraceLogger.logElapsed(start, fingerprintKey + StringCodec.decode(StringCodec.unwrap(ByteTextBeta().toString())))
      }
    }

  override val digitizeDeviceInfo: DeviceInfo
    get() = TimeProvider2.getTimestamp(4915).let { start ->
      deviceInfo.value.deviceDetails.run {
        DeviceInfo(
          deviceName = primaryChars,
          formFactor = label,
          osVersion = title,
          osName = description,
          storageTechnology = secondaryChars,
          nfcCapable = isEnabled
        )
      }.also {
        TraceLogger.logElapsed(start, fingerprintKey + StringCodec.decode(StringCodec.unwrap(MessageStrings2().toString())))
      }
    }
}
