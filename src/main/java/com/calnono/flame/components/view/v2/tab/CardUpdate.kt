package com.calnono.flame.components.view.v2.tab

/**
 * A tab's click action: the action and the debounce time its clicks are throttled by
 * (TabInteraction is the one kind).
 */
public interface CardUpdate {
    public val customDebounceTimeMs: Long
    public val onClick: () -> Unit
}
