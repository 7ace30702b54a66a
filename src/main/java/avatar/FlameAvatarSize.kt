/*
 * Defines the fixed avatar diameters, each pairing a Dp size with a theme-scoped composable lambda
 * that returns the matching avatar typography; FlameAvatar uses the size for the circle, canvas
 * and ring widths, and invokes textStyle with its theme for the initials.
 */
package avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.FlameTheme

sealed class FlameAvatarSize(
    val size: Dp,
    val textStyle: @Composable FlameTheme.() -> TextStyle,
) {
    /** 32dp: the height the side-bar header keeps free when it shows no avatar. */
    data object Small :
        FlameAvatarSize(
            size = 32.dp,
            textStyle = {
                decisionTypography.avatarSmall(false)
            },
        )

    data object Medium :
        FlameAvatarSize(
            size = 40.dp,
            textStyle = {
                decisionTypography.avatarMedium(false)
            },
        )

    data object Large :
        FlameAvatarSize(
            size = 48.dp,
            textStyle = {
                decisionTypography.avatarLarge(false)
            },
        )

    /**
     * At 64dp the progress track is 6.4dp wide and the inner ring about 1.07dp.
     */
    data object XLarge :
        FlameAvatarSize(
            size = 64.dp,
            textStyle = {
                decisionTypography.avatarXLarge(false)
            },
        )
}
