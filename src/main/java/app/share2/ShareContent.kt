/*
 * Shareable content is either an image Uri with an optional description, or required text.
 */
package app.share2

import android.net.Uri

sealed class ShareContent {
    data class Image(
        val imageUri: Uri,
        val description: String?,
    ) : ShareContent()

    data class Text(
        val description: String,
    ) : ShareContent()
}
