/*
 * Holds the ten values RoundedButtonDecorationBuilder.build passes in, storing even the properties
 * that have interface defaults, so theme-derived colors are fixed at build time. Equality, hashing
 * and text output all cover the same ten properties.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import java.util.Objects

/**
 * Immutable implementation of the interface [RoundedButtonDecoration].
 */
internal class RoundedButtonDecorationImpl(
  override val background: FlameImage?,
  override val borderColor: Color,
  override val flameBadgeDecoration: BadgeDecoration2,
  override val hasBorder: Boolean,
  override val iconColor: Color?,
  override val overlayImage: FlameImage?,
  override val status: FlameShortcutButtonStatus,
  override val tagDecoration: InfoTagDecorationSource?,
  override val theme: FlameTheme,
  override val type: FlameShortcutButtonType
) : RoundedButtonDecoration {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // A null other, or any other RoundedButtonDecoration implementation, fails here even with
    // matching values, because the runtime classes must match exactly.
    if (javaClass != other?.javaClass) {
      return false
    }
    other as RoundedButtonDecorationImpl
    // Nested values such as FlameImage count as equal only through their own equals.
    return background == other.background &&
      borderColor == other.borderColor &&
      flameBadgeDecoration == other.flameBadgeDecoration &&
      hasBorder == other.hasBorder &&
      iconColor == other.iconColor &&
      overlayImage == other.overlayImage &&
      status == other.status &&
      tagDecoration == other.tagDecoration &&
      theme == other.theme &&
      type == other.type
  }

  /**
   * Hashes the same ten properties equals compares; a property added to one must be added to the
   * other, or equal instances could hash differently.
   */
  override fun hashCode(): Int {
    return Objects.hash(
      background,
      borderColor,
      flameBadgeDecoration,
      hasBorder,
      iconColor,
      overlayImage,
      status,
      tagDecoration,
      theme,
      type
    )
  }

  override fun toString(): String {
    return "FlameShortcutRoundedButtonDecoration(" +
      "background=$background, " +
      "borderColor=$borderColor, " +
      "flameBadgeDecoration=$flameBadgeDecoration, " +
      "hasBorder=$hasBorder, " +
      "iconColor=$iconColor, " +
      "overlayImage=$overlayImage, " +
      "status=$status, " +
      "tagDecoration=$tagDecoration, " +
      "theme=$theme, " +
      "type=$type" +
      ")"
  }
}
