package app.rasp.detection

import com.braladex.android.rasp.BiometricStatus

/**
 * Biometry detection results.
 *
 * @property biometricStatus state of biometric authentication.
 * @property androidxLibStatus state of biometric authentication as reported by the AndroidX biometric library.
 */
data class BiometryDetection(
    val biometricStatus: BiometricStatus,
    val androidxLibStatus: Int
)
