package app.antifraud

/**
 Root detection.
 */
data class RootDetectionType(
    val isRooted: Boolean,
    val rootDetectionConfidence: Float,
    val isRootCloaked: Boolean,
    val rootCloakDetectionConfidence: Float
)
