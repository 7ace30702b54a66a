/*
 * Builds a decorator from mutable properties. They are seeded from a source decorator or, without
 * one, from the hidden fallback's flags and icon.
 */
package app.selector

import com.calnono.flame.components.view.v2.selectable.horizontal.SelectorType

/**
 * @see [SelectorHorizontalDecorator]
 */
class SelectorHorizontalDecoratorBuilder @JvmOverloads constructor(
    source: SelectorHorizontalDecorator? = null
) {
    var isDisabled: Boolean =
        if (source != null) source.isDisabled else HiddenSelectorHorizontalDecorator.isDisabled
    var isSelected: Boolean =
        if (source != null) source.isSelected else HiddenSelectorHorizontalDecorator.isSelected
    var leadingIcon: LeadingIcon? =
        if (source != null) source.leadingIcon else HiddenSelectorHorizontalDecorator.leadingIcon

    /**
     * Has no fallback because reading the hidden decorator's type throws. It is set only when a
     * source is given; otherwise the caller must assign it.
     */
    lateinit var type: SelectorType

    init {
        if (source != null) {
            type = source.type
        }
    }

    fun build(): SelectorHorizontalDecorator {
        // Fails when type was never assigned, so no decorator is ever built without one.
        if (!this::type.isInitialized) {
            throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/selectable/horizontal/SelectorHorizontalDecorator.kt:23: The property 'type' is marked as @Lateinit and must be initialized.")
        }
        return SelectorHorizontalDecoratorValue(
            isDisabled = isDisabled,
            isSelected = isSelected,
            leadingIcon = leadingIcon,
            type = type)
    }
}
