/*
 * Mutable builder seeded from an optional source, or else from NoAvatarData. The chained setters
 * return the builder, so calls can be strung together before build.
 */
package avatar

import app.ui.wrapper.FlameImage

class AvatarDataBuilder internal constructor(source: AvatarDataSource? = null) {
    /**
     * A source with a null image also falls back, again to null.
     */
    var image: FlameImage? = source?.image ?: NoAvatarData.image
    var text: CharSequence = source?.text ?: NoAvatarData.text

    /** Setters in the chained form some callers use. */
    fun setText(text: CharSequence): AvatarDataBuilder = apply { this.text = text }

    fun setImage(image: FlameImage?): AvatarDataBuilder = apply { this.image = image }

    fun build(): AvatarDataSource {
        return AvatarData(
            image,
            text
        )
    }
}
