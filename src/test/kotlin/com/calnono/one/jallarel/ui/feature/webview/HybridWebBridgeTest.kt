/*
 * Calls the bridge's JavaScript entry points directly and checks where they land: actions go to
 * the JallaRelEventsHandler set as webView, and files go to the attached FileBridge listener.
 */
package com.calnono.one.jallarel.ui.feature.webview

import com.calnono.one.jallarel.ui.feature.webview.HybridWebBridge.WebViewAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import web.bridge.FileBridge

class HybridWebBridgeTest {

    private val actions = mutableListOf<WebViewAction>()
    private val bridge = HybridWebBridge.HybridWebBridgeImpl().apply {
        // Only the third handler lambda records; the others drop what they get.
        webView = JallaRelEventsHandler({}, {}, { actions += it }, { _, _ -> })
    }

    @Test
    fun jsCallsReachTheHandlerAndFilesTheListener() {
        // Called with no arguments, it is expected to reach the handler as OnSelectPhoto with an
        // empty JSON object.
        bridge.hwePickImage()
        bridge.trackScreen("{\"page\":\"home\"}")
        assertNull(bridge.hwePickImageFromGallery(null))
        assertEquals(listOf(WebViewAction.OnSelectPhoto("{}"), WebViewAction.OnTrackScreen("{\"page\":\"home\"}")), actions)

        val files = mutableListOf<Pair<String?, String?>>()
        bridge.attachPdfListener(object : FileBridge.FileBridgeListener {
            // A PDF has no file name, so null is recorded in its place.
            override fun onPdfReceived(base64: String?) = Unit.also { files += base64 to null }
            override fun onFileReceived(base64: String?, fileName: String?) = Unit.also { files += base64 to fileName }
        })
        bridge.showBASE64PDF("JVBERi0=")
        bridge.showBASE64File("{\"base64\":\"QUJD\",\"fileName\":\"a.txt\"}")
        // A null file message is expected to reach no callback.
        bridge.showBASE64File(null)
        assertEquals(listOf("JVBERi0=" to null, "QUJD" to "a.txt"), files)
    }

    @Test
    fun withoutHandlerCallsAreDropped() {
        // Each test gets a new bridge, so clearing webView here affects no other test.
        bridge.webView = null
        assertNull(bridge.hwePickImage())
        assertNull(bridge.trackEvent("{}"))
    }
}
