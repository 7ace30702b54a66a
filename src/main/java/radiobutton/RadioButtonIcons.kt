/*
 * Declares the ten icon slots for a radio button, one for each state (disabled, enabled, error,
 * link, read-only) in its selected and unselected forms. Every slot has a default getter that
 * returns a composable lambda. The lambda loads a vector resource by key and wraps it in
 * FlameImage.Vector, so the resource is loaded only when the lambda runs inside composition.
 * Because the interface is sealed, only types in this package and module can implement it.
 */
package radiobutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import androidx.compose.ui.res.vectorResource as iconOf

public sealed interface RadioButtonIcons {
  public val disabledNotSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_DISABLED_NOT_SELECTED))
    }

  /**
   * iconOf is the aliased vectorResource, so each IconKeys value passed to it must name a vector
   * drawable resource.
   */
  public val disabledSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_DISABLED_SELECTED))
    }

  public val enabledNotSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_NOT_SELECTED))
    }

  public val enabledSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_SELECTED))
    }

  public val errorNotSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_ERROR_NOT_SELECTED))
    }

  public val errorSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_ERROR_SELECTED))
    }

  // Links share the enabled icons.
  public val linkNotSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_NOT_SELECTED))
    }

  /**
   * This slot uses the same key as enabledSelected but is a separate slot, so an implementation
   * can change one without changing the other.
   */
  public val linkSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_SELECTED))
    }

  // Read-only shares the disabled icon when not selected.
  public val readOnlyNotSelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_DISABLED_NOT_SELECTED))
    }

  /**
   * Unlike readOnlyNotSelected, this slot has its own key rather than reusing a disabled icon.
   */
  public val readOnlySelected: @Composable () -> FlameImage
    get() = {
      FlameImage.Vector(ImageVector.iconOf(IconKeys.RADIO_BUTTON_READ_ONLY_SELECTED))
    }
}
