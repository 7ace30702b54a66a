package app.deeplink

import android.net.Uri

/**
 * buildDeepLink and buildUri read these separators, so an override changes every built link.
 */
interface UriBuilder {

    val equals: String
        get() = "="
    val ampersand: String
        get() = "&"
    val questionMark: String
        get() = "?"
    val schemeSeparator: String
        get() = "://"

    /**
     * To fix deeplinks like 'APP_URL:8080#deeplink=onlyOneDc&flow=dc', the '#' is encoded.
     * The result is APP_URL:8080%23deeplink=onlyOneDc&flow=dc
     */
    fun parseUri(url: String): Uri = Uri.parse(url.replace("#", Uri.encode("#")))
}
