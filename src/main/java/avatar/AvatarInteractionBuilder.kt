/*
 * Builder seeded from an optional source, or else from NoAvatarInteraction. With no source the
 * debounce is 450 ms and the click is null.
 */
package avatar

class AvatarInteractionBuilder internal constructor(source: AvatarInteractionSource? = null) {
    var debounceTimeMs: Long = source?.customDebounceTimeMs ?: NoAvatarInteraction.customDebounceTimeMs
    var onClick: (() -> Unit)? = source?.onClick ?: NoAvatarInteraction.onClick

    fun build(): AvatarInteractionSource {
        return AvatarInteraction(
            debounceTimeMs,
            onClick
        )
    }
}
