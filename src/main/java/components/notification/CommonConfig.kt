/*
 * Bundles a notification's shared appearance and behaviour settings: theme, corner radius, text
 * styling, an optional help icon with size, colour, description and click action, plus test and
 * accessibility tags. Theme, radius and icon size default from NotificationDefaultParameters.
 */
package components.notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import androidx.compose.ui.unit.Dp

data class CommonConfig(
    val modifier: Modifier = Modifier,
    val theme: FlameTheme = NotificationDefaultParameters.theme,
    val fontScaling: Boolean = true,
    val cornerRadius: Dp = NotificationDefaultParameters.cornerRadius,
    val text: AnnotatedString? = null,
    val textStyle: @Composable () -> TextStyle = { NotificationDefaultParameters.getTextStyle(theme, fontScaling) },
    val showIconHelp: Boolean = true,
    val helpIcon: FlameImage? = null,
    val helpIconWidth: Dp = NotificationDefaultParameters.iconWidth,
    val helpIconHeight: Dp = NotificationDefaultParameters.iconHeight,
    val helpIconColor: Color? = null,
    val helpIconContentDescription: String? = null,
    val clickIconHelpAction: (() -> Unit)? = null,
    val testTag: String = "notification",
    val contentDescription: String? = null,
    val isCenteredText: Boolean = false,
)
