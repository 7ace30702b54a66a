/*
 * Relays WebChromeClient callbacks to one optional ChromeListener. A screen can then react to
 * WebView prompts, titles, icons, windows, permission requests and file choosers without
 * subclassing. Every listener method has a default body, so an implementation overrides only what
 * it needs. With no listener set the callbacks do nothing, with two exceptions: onCreateWindow
 * falls back to the framework default, and onShowFileChooser still returns true.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class ObservableWebChromeClient : WebChromeClient() {

    /**
     * Holds one listener at a time; setListener replaces it, and passing null detaches it.
     */
    private var listener: ChromeListener? = null

    interface ChromeListener {

        fun onGeolocationPromptShown(origin: String?, callback: GeolocationPermissions.Callback?) {
        }

        fun onIconReceived(view: WebView?, icon: Bitmap?) {
        }

        fun onPermissionRequested(request: PermissionRequest?) {
        }

        fun onTitleReceived(view: WebView?, title: String?) {
        }

        fun onWindowClosed(view: WebView?) {}

        fun onWindowCreated(
            view: WebView?, isDialog: Boolean, isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            // The default false tells WebView that no new window was created.
            return false
        }

        fun onFileChooserRequested(webview : WebView,
                                   filePathCallback: ValueCallback<Array<Uri>>?,
                                   fileChooserParams: FileChooserParams?)
                                   {}
    }

    fun setListener(listener: ChromeListener?) {
        this.listener = listener
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        listener?.onGeolocationPromptShown(origin, callback)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        listener?.onIconReceived(view, icon)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        listener?.onTitleReceived(view, title)
    }

    override fun onCreateWindow(
        view: WebView?, isDialog: Boolean, isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // A listener's answer wins, and the framework default is used only when no listener is
        // set.
        return listener?.onWindowCreated(view, isDialog, isUserGesture, resultMsg)
            ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onCloseWindow(window: WebView?) {
        listener?.onWindowClosed(window)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        listener?.onPermissionRequested(request)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        listener?.onFileChooserRequested(webView,filePathCallback, fileChooserParams)
        // Returning true tells WebView this client handles the chooser, whether or not a listener
        // exists; answering filePathCallback is then left to the listener.
        return true
    }

}
