package avatar

import app.ui.wrapper.FlameImage

/**
 * Source values win; each field falls back to NoAvatarData when source is null.
 */
class AvatarDataBuilder internal constructor(source: AvatarDataSource? = null) {
    var image: FlameImage? = source?.image ?: NoAvatarData.image
    var text: CharSequence = source?.text ?: NoAvatarData.text

    fun build(): AvatarDataSource {
        return AvatarData(
            image,
            text
        )
    }
}
