/*
 * Recognizes the error responses that WebResourceLoader builds from a TextItem failure: status 403
 * and that class name, in any case, in the reason phrase.
 */
package app.webview.pinning

import android.webkit.WebResourceResponse
import eu.pelravex.vas.s.text.TextItem

internal object BlockedResponseDetector {

    fun isBlockedResponse(response: WebResourceResponse): Boolean {
        return response.statusCode == 403 &&
                response.reasonPhrase.contains(TextItem::class.simpleName.toString(), ignoreCase = true)
    }
}
