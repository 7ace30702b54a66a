/*
 * Screen reader check outcome: a disallowed-reader-enabled flag plus the names of disallowed,
 * enabled and installed readers.
 */
package app.rasp.detection

data class ScreenReaderDetection(
    val isNotAllowedScreenReaderEnabled: Boolean,
    val notAllowedScreenReaders: List<String>,
    val enabledScreenReaders: List<String>,
    val installedScreenReaders: List<String>
) : Detection()
