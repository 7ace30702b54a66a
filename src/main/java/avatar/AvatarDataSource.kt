/*
 * Read-only avatar content: an optional image and non-null text.
 */
package avatar

import app.ui.wrapper.FlameImage

interface AvatarDataSource {
    val image: FlameImage?
    val text: CharSequence
}
