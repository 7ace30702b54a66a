/*
 * Fallback interaction with no click callback and the 450 ms interface debounce.
 */
package avatar

internal object NoAvatarInteraction : AvatarInteractionSource {
    private val EMPTY_ON_CLICK: (() -> Unit)? = null

    override val onClick: (() -> Unit)?
        get() = EMPTY_ON_CLICK
}
