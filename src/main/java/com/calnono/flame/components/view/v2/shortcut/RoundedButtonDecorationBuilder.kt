package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * Implementation of the [RoundedButtonDecoration] interface following the builder practice. This
 * instance is **mutable**.
 */
class RoundedButtonDecorationBuilder(
  source: RoundedButtonDecoration? = null
) {

  /**
   * For background, overlayImage and tagDecoration, a null in source falls back to a default that
   * is also null, so the value is unchanged.
   */
  private var background: FlameImage? = source?.background ?: DefaultRoundedButtonDecoration.background

  /**
   * This is read once: with no source, borderColor comes from the config theme now, and a later
   * setTheme does not recompute it.
   */
  private var borderColor: Color = source?.borderColor ?: DefaultRoundedButtonDecoration.borderColor

  private var flameBadgeDecoration: BadgeDecoration2 =
    source?.flameBadgeDecoration ?: DefaultRoundedButtonDecoration.flameBadgeDecoration

  private var hasBorder: Boolean = source?.hasBorder ?: DefaultRoundedButtonDecoration.hasBorder

  // A source without icon color keeps it unset instead of taking the default one
  private var iconColor: Color? = if (source != null) source.iconColor else DefaultRoundedButtonDecoration.iconColor

  private var overlayImage: FlameImage? = source?.overlayImage ?: DefaultRoundedButtonDecoration.overlayImage

  private var status: FlameShortcutButtonStatus = source?.status ?: DefaultRoundedButtonDecoration.status

  private var tagDecoration: InfoTagDecorationSource? = source?.tagDecoration ?: DefaultRoundedButtonDecoration.tagDecoration

  /**
   * Without a source, theme is captured from FlameConfigState.config when the builder is created,
   * not when build runs.
   */
  private var theme: FlameTheme = source?.theme ?: DefaultRoundedButtonDecoration.theme

  private var type: FlameShortcutButtonType = source?.type ?: DefaultRoundedButtonDecoration.type

  /**
   * Creates the **immutable** instance [RoundedButtonDecoration].
   *
   * @return The required and **immutable** instance [RoundedButtonDecoration] corresponding to the
   *         current data contained by this [RoundedButtonDecorationBuilder].
   */
  fun build(): RoundedButtonDecoration {
    // Each call returns a new snapshot, so later setter calls do not affect decorations that were
    // already built.
    return RoundedButtonDecorationImpl(
      background = background,
      borderColor = borderColor,
      flameBadgeDecoration = flameBadgeDecoration,
      hasBorder = hasBorder,
      iconColor = iconColor,
      overlayImage = overlayImage,
      status = status,
      tagDecoration = tagDecoration,
      theme = theme,
      type = type
    )
  }

  /**
   * Sets the new value for the parameter [RoundedButtonDecoration.iconColor].
   *
   * @param iconColor The new tint color to apply on the [overlayImage].
   */
  fun setIconColor(iconColor: Color?) {
    // Null is kept as is, with no fallback to the theme icon color.
    this.iconColor = iconColor
  }

  /**
   * Sets the new value for the parameter [RoundedButtonDecoration.overlayImage].
   *
   * @param overlayImage The new image to use as icon for the shortcut.
   */
  fun setOverlayImage(overlayImage: FlameImage?) {
    this.overlayImage = overlayImage
  }

  /**
   * Sets the new value for the parameter [RoundedButtonDecoration.status].
   *
   * @param status The new status to apply to the shortcut
   */
  fun setStatus(status: FlameShortcutButtonStatus) {
    this.status = status
  }

  /**
   * Sets the new value for the parameter [RoundedButtonDecoration.tagDecoration].
   *
   * @param tagDecoration The new decoration parameters of the INFO tag.
   */
  fun setTagDecoration(tagDecoration: InfoTagDecorationSource?) {
    this.tagDecoration = tagDecoration
  }

  /**
   * Sets the new value for the parameter [RoundedButtonDecoration.theme].
   *
   * @param theme The new theme to use when rendering the shortcut.
   */
  fun setTheme(theme: FlameTheme) {
    // Only theme changes here, and borderColor and iconColor keep the values already held.
    this.theme = theme
  }

  /**
   * Sets the new value for the parameter [RoundedButtonDecoration.type].
   *
   * @param type The new type of the shortcut. This value also determines the used layout.
   */
  fun setType(type: FlameShortcutButtonType) {
    this.type = type
  }
}
