/*
 * Holds the QR camera screen's loading flag, and INITIAL starts with it off.
 */
package qrcamera

data class QrCameraViewState (
    val loading: Boolean = false
) {
    companion object {
        val INITIAL = QrCameraViewState(
            loading = false
        )
    }
}
