package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) state of biometric authentication on
 * the device, as the tree's BiometricChecker reads it from the biometric manager.
 */
enum class BiometricStatus {
    UNKNOWN,
    CONFIGURED,
    CURRENTLY_UNAVAILABLE,
    NONE_ENROLLED,
    UNSUPPORTED
}
