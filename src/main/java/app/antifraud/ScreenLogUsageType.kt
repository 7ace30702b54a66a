package app.antifraud

/**
 Screen lock usage.
 */
data class ScreenLogUsageType(
    val isDeviceUsingScreenLock: Boolean
)
