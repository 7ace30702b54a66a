package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.theme.config.FlameConfigState
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * Data **immutable** model that defined the view parameters (decoration) of a Flame Shortcut V2 component.
 *
 * @property background - Defines the background image of the shortcut.
 * @property borderColor - *(Optional)* Sets the color used by a border when the [hasBorder] is
 * `true`. If not set, then the `decisionColors.borderColor` value of the [theme] is taken as
 * default value.
 * @property flameBadgeDecoration - *(Optional)* Defines, using a [BadgeDecoration2] instance, the
 * decoration parameters of the Flame Badge. By default, the one built by a new
 * [BadgeDecorationBuilder].
 * @property hasBorder - Determines if the shortcut will display a border around it or not.
 * @property iconColor - *(Optional)* Sets the tint color to apply to the [overlayImage]. If not set,
 * then the `decisionColors.iconColor` value of the [theme] is taken as default value.
 * @property overlayImage - *(Optional)* Defines an overlay image to center on the shortcut.
 * @property status - *(Optional)* Defines the type of status for the shortcut. By default, [status]
 * is set to [FlameShortcutButtonStatus.ENABLED].
 * @property tagDecoration - *(Optional)* Defines, using a [InfoTagDecorationSource] instance, the
 * decoration parameters of the Flame INFO tag.
 * @property theme - *(Optional)* Represents the current theme to use while laying out and rendering
 * the shortcut. By default, the current theme of the Flame Design System.
 * @property type - *(Optional)* Defines the lay out to use in the component. By default,
 * [FlameShortcutButtonType.HORIZONTAL].
 */
interface RoundedButtonDecoration {
  /**
   * Properties without a getter, such as this one, hasBorder, overlayImage and tagDecoration, must
   * be given by every implementation.
   */
  val background: FlameImage?

  val borderColor: Color
    get() = theme.decisionColors.borderColor

  /**
   * Unless overridden, this getter builds a new badge decoration on every read.
   */
  val flameBadgeDecoration: BadgeDecoration2
    get() = BadgeDecorationBuilder().build()

  val hasBorder: Boolean

  /**
   * The default colors come from theme, which by default reads FlameConfigState.config on each
   * access, so overriding theme alone also changes both default colors.
   */
  val iconColor: Color?
    get() = theme.decisionColors.iconColor

  val overlayImage: FlameImage?

  val status: FlameShortcutButtonStatus
    get() = FlameShortcutButtonStatus.ENABLED

  val tagDecoration: InfoTagDecorationSource?

  val theme: FlameTheme
    get() = FlameConfigState.config

  val type: FlameShortcutButtonType
    get() = FlameShortcutButtonType.HORIZONTAL
}
