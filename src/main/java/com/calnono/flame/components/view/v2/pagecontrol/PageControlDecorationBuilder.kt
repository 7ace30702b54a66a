/*
 * Holds decoration settings seeded from an optional source or the default object, and build()
 * copies them into a private immutable implementation. Unlike the other fields, type has no
 * default: it stays null until set or copied, and build() refuses to run without it.
 */
package com.calnono.flame.components.view.v2.pagecontrol

import androidx.compose.ui.graphics.Color
import java.util.Objects
import theme.ButtonColorScheme

/**
 * Builder class for PageControlDecoration
 */
public class PageControlDecorationBuilder(source: PageControlDecoration? = null) {
    /**
     * With no source this is the interface default, 150.
     */
    public var animationDuration: Int = source?.animationDuration
        ?: DefaultPageControlDecoration.animationDuration
    public var defaultColor: (ButtonColorScheme) -> Color =
        source?.defaultColor ?: DefaultPageControlDecoration.defaultColor
    public var selectedColor: (ButtonColorScheme) -> Color =
        source?.selectedColor ?: DefaultPageControlDecoration.selectedColor
    /**
     * Reading type from a source whose getter throws, such as DefaultPageControlDecoration, makes
     * this constructor throw.
     */
    public var type: PageControlType? = source?.type

    /**
     * Throws UninitializedPropertyAccessException while type is still null, so a builder made
     * without a source needs type set first.
     */
    public fun build(): PageControlDecoration =
        PageControlDecorationImpl(
            animationDuration,
            defaultColor,
            selectedColor,
            type ?: throw UninitializedPropertyAccessException(
                "/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/pagecontrol/PageControlDecoration.kt:21: The property 'type' is marked as @Lateinit and must be initialized.",
            ),
        )
}

/**
 * Implementation of the PageControlDecoration interface.
 */
private class PageControlDecorationImpl(
    override val animationDuration: Int,
    override val defaultColor: (ButtonColorScheme) -> Color,
    override val selectedColor: (ButtonColorScheme) -> Color,
    override val type: PageControlType
) : PageControlDecoration {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PageControlDecorationImpl
        // The color functions compare by reference unless they override equals, so decorations
        // built with separately created lambdas are unequal even when they pick the same colors.
        return animationDuration == other.animationDuration &&
            defaultColor == other.defaultColor &&
            selectedColor == other.selectedColor &&
            type == other.type
    }

    override fun hashCode(): Int = Objects.hash(animationDuration, defaultColor, selectedColor, type)

    override fun toString(): String =
        "PageControlDecoration(animationDuration=$animationDuration, " +
            "defaultColor=$defaultColor, " +
            "selectedColor=$selectedColor, " +
            "type=$type)"
}
