/*
 * Converts a decoded ObveVia wrapper into a WebViewAction, taking the title, links, file name,
 * HTTP method and parameters from its action and parameter data.
 */
package app.obvevia.navigation

import app.lanvodex.OfferAction2.WebViewAction
import com.calnono.one.data.feature.obvevia.ObveViaWrapperDTO
import com.calnono.one.lanvodex.domain.model.types.HttpMethodType

fun ObveViaWrapperDTO.toWebViewNavigation(): WebViewAction {
    val toolbarTitle = this.obveVia.action.title
    // The first entry whose use code is OpenUrl wins. Without one, the url stays null.
    val url = this.obveVia.action.urls.firstOrNull { it.useCode == "OpenUrl" }?.url?.href
    // A missing CloseUrl entry or a missing file falls back to an empty string instead of null.
    val closeUrl = this.obveVia.action.urls.firstOrNull { it.useCode == "CloseUrl" }?.url?.href ?: ""
    val pdfName = this.obveVia.action.file?.name ?: ""

    // If a key repeats, the later value replaces the earlier one.
    val parameters = this.obveVia.parameters.data.associate {
        it.key to it.value
    }

    return WebViewAction(
        toolbarTitle = toolbarTitle,
        url = url,
        closeUrl = closeUrl,
        pdfName = pdfName,
        method = HttpMethodType.fromValue(obveVia.action.httpMethod),
        headers = emptyMap(),
        parameters = parameters,
        webViewVersion = obveVia.action.webViewVersion,
        httpMethodType = HttpMethodType.fromValue(obveVia.action.httpMethod),
        operationalAction = null
    )
}
