/*
 * Exposes methods that page JavaScript can call once this object is registered on a WebView as a
 * JavaScript interface, and forwards each call to a Listener.
 */
package webbridge

import android.webkit.JavascriptInterface

class JavascriptBridge(private val listener: Listener) {

    interface Listener {
        fun onTrackEvent(screenId: String, eventId: String, data: String)
        fun onTrackScreen(screenId: String, data: String)
        fun saveBase64File(base64: String, fileName: String)
        fun openBase64Pdf(base64: String)
    }

    @JavascriptInterface
    fun trackEvent(screenId: String, eventId: String, data: String) {
        listener.onTrackEvent(screenId, eventId, data)
    }

    @JavascriptInterface
    fun trackScreen(screenId: String, data: String) {
        listener.onTrackScreen(screenId, data)
    }

    @JavascriptInterface
    fun showBASE64File(base64: String?, fileName: String?) {
        // Calls with null content or a null file name are dropped silently, so the listener only
        // receives non-null strings.
        base64 ?: return
        fileName ?: return
        listener.saveBase64File(base64, fileName)
    }

    @JavascriptInterface
    fun showBASE64PDF(base64: String?) {
        base64 ?: return
        listener.openBase64Pdf(base64)
    }
}
