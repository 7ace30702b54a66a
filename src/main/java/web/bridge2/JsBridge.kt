package web.bridge2

import android.webkit.JavascriptInterface

/**
 * Enables communication between the JS and the web view
 */
class JsBridge(private val listener: Listener) {

    /***
     * Is used to show and select one contact
     */
    @JavascriptInterface
    fun selectContact() =
        listener.pickContact()

    /***
     * Is used to show and select several contacts
     */
    @JavascriptInterface
    fun selectContacts() =
        listener.pickContacts()

    /***
     * Is used to show and select one photo
     */
    @JavascriptInterface
    fun selectPhoto() =
        listener.pickPhoto()

    /***
     * Shares a text
     * @param text Text to be shared
     */
    @JavascriptInterface
    fun shareText(text: String?) =
        listener.shareTextMessage(text)

    /***
     * Shows a file received in Base64
     * @param base64 Encoded file content in Base64
     * @param fileName Name of the resulting file
     */
    @JavascriptInterface
    fun showBASE64File(base64: String?, fileName: String?) =
        listener.saveBase64File(base64, fileName)

    /***
     * Shows a PDF received in Base64
     * @param base64 Encoded PDF in Base64
     */
    @JavascriptInterface
    fun showBASE64PDF(base64: String) =
        listener.openBase64Pdf(base64)

    /**
     * Tracking event
     */
    @JavascriptInterface
    fun trackEvent(screenId: String?, eventId: String?, data: String?) =
        listener.trackEvent(screenId, eventId, data)

    /**
     * Tracking screen
     */
    @JavascriptInterface
    fun trackScreen(screenId: String?, data: String?) =
        listener.trackScreen(screenId, data)

    interface Listener {
        fun pickContact()
        fun pickContacts()
        fun pickPhoto()
        fun shareTextMessage(text: String?)
        fun saveBase64File(base64: String?, fileName: String?)
        // Unlike the other callbacks, the PDF content is declared non-null.
        fun openBase64Pdf(base64: String)
        fun trackEvent(screenId: String?, eventId: String?, data: String?)
        fun trackScreen(screenId: String?, data: String?)
    }
}
