package eu.pelravex.vas.topups

import android.net.Uri
import eu.pelravex.vas.topups.WebViewStateManager.Companion.AUTH_CODE_PARAM

// Rebuilds the URL with every query parameter except the auth code.
fun stripAuthCode(url: String): String {
    val uri = Uri.parse(url)
    val finalUrl = uri.buildUpon().clearQuery()

    // Each name appears once and getQueryParameter returns its first value. For example,
    // "x=1&authCode=9&x=2" becomes "x=1".
    for (paramName in uri.queryParameterNames) {
        if (AUTH_CODE_PARAM != paramName) {
            finalUrl.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
        }
    }
    return finalUrl.build().toString()
}
