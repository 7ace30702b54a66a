/*
 * Turns a Uri into an optional string and gives an optional label; either may be null.
 */
package feature.uri

import android.net.Uri

interface UriResolver {
    fun resolveUri(uri: Uri): String?
    fun getLabel(): String?
}
