/*
 * Lists the avatar sizes, each with a Dp size and a composable text style lambda, which can only
 * be called during composition.
 */
package app.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.text.FlameComposeTextStyle

sealed class ProfileAvatarSize(val size: Dp, val textStyle: @Composable () -> TextStyle) {
    object Large : ProfileAvatarSize(64.dp, { FlameComposeTextStyle.h2Bold() })
    object Medium : ProfileAvatarSize(48.dp, { FlameComposeTextStyle.h5Bold() })
    /**
     * Small uses the same h5Bold style as Medium and differs only in size.
     */
    object Small : ProfileAvatarSize(40.dp, { FlameComposeTextStyle.h5Bold() })
    object Tiny : ProfileAvatarSize(32.dp, { FlameComposeTextStyle.captionBold() })
}
