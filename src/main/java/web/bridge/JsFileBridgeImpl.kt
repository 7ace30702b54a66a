package web.bridge

import android.webkit.JavascriptInterface
import java.io.IOException

/**
 * Listener is mutable and nullable; while it is null, calls from the page are dropped.
 */
internal class JsFileBridgeImpl(override var listener: FileBridge.FileBridgeListener?) : FileBridge {

    // Re-declared so the WebView finds @JavascriptInterface on this class's methods.
    @JavascriptInterface
    @Throws(IOException::class)
    override fun showBASE64File(json: String?) = super.showBASE64File(json)

    @JavascriptInterface
    override fun showBASE64PDF(base64: String?) = super.showBASE64PDF(base64)
}
