package app.antifraud

/**
 Tapjacking detection.
 */
data class TapjackingDetectionType(
    val isTapjackingBlocked: Boolean,
    val tapjackingCapableApps: List<String>?
)
