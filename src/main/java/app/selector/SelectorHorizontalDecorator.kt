package app.selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckBoxDecorationBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckboxMode
import com.calnono.flame.components.view.v2.selectable.horizontal.SelectorType
import radiobutton.AccessMode
import radiobutton.RadioButtonDecorationBuilder

/**
 * Describes how a horizontal selector looks; [type] picks which button painter is drawn.
 */
interface SelectorHorizontalDecorator {
  val type: SelectorType

  /**
   * Painter of the checkbox or radio button matching [type], in the disabled and selected state of this decorator.
   */
  @Composable
  fun buttonDecorationPainter(): Painter = when (type) {
    SelectorType.Checkbox -> CheckBoxDecorationBuilder().apply {
      // Qualified receiver so the decorator's flag is read inside the builder's apply block.
      setState(if (this@SelectorHorizontalDecorator.isDisabled) CheckboxMode.Disabled else CheckboxMode.Enabled)
    }.build().getFlameImage(isSelected).painter()

    SelectorType.RadioButton -> RadioButtonDecorationBuilder().apply {
      setState(if (this@SelectorHorizontalDecorator.isDisabled) AccessMode.Disabled else AccessMode.Enabled)
    }.build().icon(isSelected).painter()
  }

  /**
   * Controls the appearance of a disabled button.
   */
  val isDisabled: Boolean

  /**
   * Controls the button selected appearance.
   */
  val isSelected: Boolean

  /**
   * Controls the button's leading icon.
   */
  val leadingIcon: LeadingIcon?
}
