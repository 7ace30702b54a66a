package app.rasp.detection

/**
 * Tapjacking check outcome. The list of capable apps is empty unless one is passed in.
 */
data class TapjackingDetection(
    val isTapjackingBlocked: Boolean,
    val tapjackingCapableApps: List<String> = emptyList()
) : Detection()
