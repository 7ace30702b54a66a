/*
 * Gathers the chevron click callbacks and the debounce time, seeded from an optional source, and
 * build() copies them into a private immutable implementation. The debounce time falls back to 450
 * ms. Neither callback has a default, and build() throws until each is set or copied.
 */
package com.calnono.flame.components.view.v2.pagecontrol

import java.util.Objects

/**
 * Builder class for PageControlInteraction
 */
public class PageControlInteractionBuilder(source: PageControlInteraction? = null) {
    /**
     * A source's Long is never null, so the fallback applies only with no source, giving 450.
     */
    public var customDebounceTimeMs: Long =
        source?.customDebounceTimeMs ?: DefaultPageControlInteraction.customDebounceTimeMs
    /**
     * Passing DefaultPageControlInteraction as source throws here, since its callback getters call
     * error.
     */
    public var onLeftChevronClick: (() -> Unit)? = source?.onLeftChevronClick
    public var onRightChevronClick: (() -> Unit)? = source?.onRightChevronClick
    /**
     * Arguments are checked left to right, so with both callbacks unset the exception names
     * onLeftChevronClick.
     */
    public fun build(): PageControlInteraction =
        PageControlInteractionImpl(
            customDebounceTimeMs,
            onLeftChevronClick ?: throw UninitializedPropertyAccessException(
                "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/pagecontrol/PageControlInteraction.kt:21: The property 'onLeftChevronClick' is marked as @Lateinit and must be initialized.",
            ),
            onRightChevronClick ?: throw UninitializedPropertyAccessException(
                "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/pagecontrol/PageControlInteraction.kt:23: The property 'onRightChevronClick' is marked as @Lateinit and must be initialized.",
            ),
        )
}

/**
 * Implementation of the PageControlInteraction interface.
 */
private class PageControlInteractionImpl(
    override val customDebounceTimeMs: Long,
    override val onLeftChevronClick: () -> Unit,
    override val onRightChevronClick: () -> Unit
) : PageControlInteraction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PageControlInteractionImpl
        // Callbacks compare by reference unless they override equals, so rebuilding with fresh
        // lambdas gives an unequal object.
        return customDebounceTimeMs == other.customDebounceTimeMs &&
            onLeftChevronClick == other.onLeftChevronClick &&
            onRightChevronClick == other.onRightChevronClick
    }

    override fun hashCode(): Int = Objects.hash(customDebounceTimeMs, onLeftChevronClick, onRightChevronClick)

    override fun toString(): String =
        "PageControlInteraction(customDebounceTimeMs=$customDebounceTimeMs, " +
            "onLeftChevronClick=$onLeftChevronClick, " +
            "onRightChevronClick=$onRightChevronClick)"
}
