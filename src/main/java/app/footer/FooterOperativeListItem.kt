package app.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * Item displayed in a footer operative.
 *
 */
data class FooterOperativeListItem(
    private val theme: FlameTheme = FooterOperativeDefaults.defaultTheme,

    val icon: FlameImage? = null,

    val iconColor: Color? = FooterOperativeDefaults.getIconColor(theme),

    val iconWidth: Dp? = null,

    val iconHeight: Dp? = null,

    private val fontScaling: Boolean = false,

    val text: AnnotatedString,

    val textStyle: @Composable () -> TextStyle = {
        FooterOperativeDefaults.getItemTextStyle(fontScaling = fontScaling, theme = theme)
    },

    val tags: FooterOperativeItemTags? = FooterOperativeItemTags(),

    val clickActionDescription: String? = null,
)
