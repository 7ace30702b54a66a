/*
 * Describes avatar borders as a stroke built from a ButtonColorScheme, plus a shadow flag. The
 * fixed variants draw a 1.dp white or grey stroke, with or without shadow.
 */
package app.avatar

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import theme.ButtonColorScheme

sealed class ProfileAvatarBorder(
    val borderFactory: (ButtonColorScheme) -> BorderStroke,
    val shadow: Boolean
) {
    /**
     * Returns the given stroke whatever color scheme is passed in.
     */
    class CustomBorder(border: BorderStroke, shadow: Boolean) :
        ProfileAvatarBorder({ border }, shadow)

    object WhiteBorder : ProfileAvatarBorder({ BorderStroke(1.dp, it.white) }, false)
    object WhiteShadowBorder : ProfileAvatarBorder({ BorderStroke(1.dp, it.white) }, true)
    object GreyBorder : ProfileAvatarBorder({ BorderStroke(1.dp, it.grey) }, false)
    object GreyShadowBorder : ProfileAvatarBorder({ BorderStroke(1.dp, it.grey) }, true)
}
