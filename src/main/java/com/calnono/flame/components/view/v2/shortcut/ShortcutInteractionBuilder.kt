package com.calnono.flame.components.view.v2.shortcut

/**
 * Builder for creating [ShortcutInteraction] instances with an optional custom time limit.
 */
internal class ShortcutInteractionBuilder(sourceData: ShortcutInteraction? = null) {

    /**
     * With no source, the debounce is the interface default of 450 ms. With a source, its value is
     * used as is, even zero.
     */
    private var debounceTimeMs = sourceData?.debounceTimeMs ?: DefaultShortcutInteraction.debounceTimeMs
    private var onClick = sourceData?.onClick ?: DefaultShortcutInteraction.onClick

    /**
     * Builds and returns a [ShortcutInteraction] instance using the configured properties.
     *
     * @return A [ShortcutInteraction] instance configured with the set properties.
     */
    fun build(): ShortcutInteraction {
        return DebouncedInteraction(
            customDebounceTimeMs = this.debounceTimeMs,
            onClick = this.onClick,
        )
    }
}
