package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Data interface for viewpager indicator interaction.
 */
public interface PageControlInteraction {
    /**
     * Called when the left chevron is tapped
     */
    public val onLeftChevronClick: () -> Unit

    /**
     * Called when the right chevron is tapped
     */
    public val onRightChevronClick: () -> Unit

    /**
     * Duration of the programmatic debounce time in ms.
     */
    public val customDebounceTimeMs: Long
        get() = 450L
}
