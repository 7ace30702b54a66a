/*
 * Extracts URL parts with java.net.URL, turning malformed input into null.
 */
package com.calnono.hybrid.webengine.utils

import java.net.URL

internal object UrlUtils {

    fun parseHost(url: String): String? {
        return try {
            URL(url).host
        } catch (e: Exception) {
            null
        }
    }

    fun parseFileExtension(url: String): String? {
        return try {
            // Takes the text after the last dot of the path, excluding any query: "/index.html"
            // gives "html", but "/a/b" gives "/a/b".
            URL(url).path.split(".").last()
        } catch (e: Exception) {
            null
        }
    }
}
