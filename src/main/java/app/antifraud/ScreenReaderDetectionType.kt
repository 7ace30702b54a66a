package app.antifraud

/**
 Screen reader detection.
 */
data class ScreenReaderDetectionType(
    val isNotAllowedScreenReaderEnabled: Boolean,
    val notAllowedScreenReaders: List<String>?,
    val enabledScreenReaders: List<String>?,
    val installedScreenReaders: List<String>?
)
