/*
 * Fallback used by AvatarDataBuilder when it has no source: no image and constant text.
 */
package avatar

import app.ui.wrapper.FlameImage

internal object NoAvatarData : AvatarDataSource {
    private val EMPTY_IMAGE: FlameImage? = null
    private val EMPTY_TEXT: CharSequence = ""

    override val image: FlameImage?
        get() = EMPTY_IMAGE

    override val text: CharSequence
        get() = EMPTY_TEXT
}
