/*
 * Forwards WebChromeClient callbacks for titles, icons, window creation and closing, the file
 * chooser, and permission prompts to a single ChromeClientListener, passing the same arguments.
 * setListener replaces any earlier listener, and until one is set every void callback is dropped.
 * The two callbacks that return a value treat a missing listener differently: window creation
 * falls back to WebChromeClient's default, while the file chooser reports true regardless.
 */
package webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class ChromeClientDelegate : WebChromeClient() {

    private var listener: ChromeClientListener? = null

    fun setListener(listener: ChromeClientListener) {
        this.listener = listener
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        listener?.onReceivedTitle2(view, title)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        listener?.onReceivedIcon2(view, icon)
    }

    override fun onCloseWindow(window: WebView?) {
        listener?.onCloseWindow2(window)
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // The listener's answer wins; the base WebChromeClient decides only when no listener is
        // set.
        return listener?.onCreateWindow2(view, isDialog, isUserGesture, resultMsg)
            ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returns true in every case, which under the WebChromeClient contract tells WebView that
        // the app will call filePathCallback. The listener must therefore invoke it, with null to
        // cancel, before another chooser can open.
        listener?.onShowFileChooser2(webView, filePathCallback, fileChooserParams)
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Under the WebView contract, whoever receives the request must call grant() or deny() on
        // it.
        listener?.onPermissionRequest2(request)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // The listener answers the geolocation prompt by invoking the callback.
        listener?.onGeolocationPermissionsShowPrompt2(origin, callback)
    }

    interface ChromeClientListener {
        fun onCreateWindow2(
            wv: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean

        fun onCloseWindow2(window: WebView?)

        fun onGeolocationPermissionsShowPrompt2(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        )

        fun onPermissionRequest2(request: PermissionRequest?)

        fun onShowFileChooser2(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        )

        fun onReceivedTitle2(view: WebView?, title: String?)

        fun onReceivedIcon2(view: WebView?, icon: Bitmap?)
    }
}
