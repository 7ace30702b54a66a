/*
 * Fallback decorator defaults for the decorator builder when there is no source: enabled,
 * unselected and no icon; type has no default and throws.
 */
package app.selector

import com.calnono.flame.components.view.v2.selectable.horizontal.SelectorType

internal object HiddenSelectorHorizontalDecorator : SelectorHorizontalDecorator {
  override val type: SelectorType get() = throw IllegalStateException("Hidden.")
  override val isDisabled = false
  override val isSelected = false
  override val leadingIcon: LeadingIcon? = null
}
