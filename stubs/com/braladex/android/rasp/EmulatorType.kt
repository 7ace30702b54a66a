package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not served) emulator families that its emulator
 * check tells apart: the Android SDK's virtual device and Genymotion.
 */
enum class EmulatorType {
    AVD,
    GENYMOTION
}
