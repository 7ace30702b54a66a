package app.antifraud

/**
 Screen sharing detection.
 */
data class ScreenSharingDetectionType(
    val isScreenShared: Boolean,
    val numberOfDisplays: Int,
    val transientData: TransientScreenSharingDataType,
    val isProblematic: Boolean,
    val isTransientChange: Boolean
)
