package avatar

/**
 * customDebounceTimeMs defaults to 450 ms.
 */
interface AvatarInteractionSource {
    /**
     * Defines debounce time for avatar click interaction.
     */
    val customDebounceTimeMs: Long
        get() = 450L

    /**
     * Callback for the on click event.
     */
    val onClick: (() -> Unit)?
}
