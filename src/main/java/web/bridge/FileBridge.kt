/*
 * Carries files and PDFs sent by page JavaScript to a native listener. The interface methods are
 * JavaScript-callable, and their bodies delegate to FileBridgeHandler so that any implementation
 * can reuse the same logic. A file arrives as a JSON object string, and its base64 and fileName
 * fields are handed on. A PDF arrives as a bare base64 string.
 */
package web.bridge

import android.webkit.JavascriptInterface
import java.io.IOException

interface FileBridge {

    var listener: FileBridgeListener?

    @JavascriptInterface
    @Throws(IOException::class)
    fun showBASE64File(map: String?) = FileBridgeHandler.showBASE64File(this, map)

    @JavascriptInterface
    fun showBASE64PDF(base64: String?) = FileBridgeHandler.showBASE64PDF(this, base64)

    /** The default bodies, callable for any instance (as HybridWebBridge.BridgeDispatch does). */
    object FileBridgeHandler {
        @Throws(IOException::class)
        fun showBASE64File(instance: FileBridge, map: String?) {
            // A null argument, or JSON that decodes to null, ends the call without reaching the
            // listener. A missing field reaches it as null.
            map ?: return
            val file = jsonDecoder().decode(map)
            file?.let {
                instance.listener?.onFileReceived(file["base64"], file["fileName"])
            }
        }

        fun showBASE64PDF(instance: FileBridge, base64: String?) {
            instance.listener?.onPdfReceived(base64)
        }

        private fun jsonDecoder() = JsonDecoder<Map<String, String>>()
    }

    interface FileBridgeListener {

        fun onPdfReceived(base64: String?): Unit?

        fun onFileReceived(base64: String?, fileName: String?): Unit?
    }
}
