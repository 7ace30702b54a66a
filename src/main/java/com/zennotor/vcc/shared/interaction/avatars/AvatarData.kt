/*
 * Holds three optional image buffers for one avatar and returns the one matching a requested size.
 */
package com.zennotor.vcc.shared.interaction.avatars

class AvatarData(
        private val largeImage: ByteArray? = null,
        private val mediumImage: ByteArray? = null,
        private val smallImage: ByteArray? = null) {

    /**
     * True only when all three sizes are present, so a default-constructed instance is never
     * available.
     */
    val isAvailable: Boolean
        get() = largeImage != null && mediumImage != null && smallImage != null

    fun getImageBuffer(size: AvatarImageSize): ByteArray? =
            when (size) {
                AvatarImageSize.Large -> largeImage
                AvatarImageSize.Medium -> mediumImage
                AvatarImageSize.Small -> smallImage
                else -> throw IllegalArgumentException("Unsupported image size enum: $size")
            }
}
