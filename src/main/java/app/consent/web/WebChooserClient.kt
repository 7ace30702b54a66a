/*
 * Forwards the WebView file chooser and web permission requests to a ChooserListener.
 */
package app.consent.web

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChooserClient(private val listener: ChooserListener): WebChromeClient() {

    interface ChooserListener {
        fun showFileChooser(fileChooserParams: FileChooserParams?, filePathCallback: ValueCallback<Array<Uri>>?)
        fun grantPermission(request: PermissionRequest?)
    }

    override fun onShowFileChooser(
        web: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        listener.showFileChooser(fileChooserParams, filePathCallback)
        // Returning true tells WebView the app handles the chooser. The listener must then call
        // filePathCallback, with null to cancel, before another chooser can be shown.
        return true
    }

    /**
     * Whether the request is granted or denied is left entirely to the listener. Both the request
     * and the parameters can arrive null.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        listener.grantPermission(request)
    }
}
