package app.alert

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * Defaults of the alert ([AlertComponent.render]): no title, icon, action link or close icon unless given, the
 * current theme and its informative background.
 */
object AlertDefaults {
    fun modifier(): Modifier = Modifier

    fun title(): String? = null

    fun actionLinkText(): AnnotatedString? = null

    fun icon(): FlameImage? = null

    fun theme(): FlameTheme = FlameConfigState.getConfig()

    fun backgroundColor(): Color = theme().color.info

    fun onActionClick(): (() -> Unit)? = null

    fun onCloseClick(): (() -> Unit)? = null

    fun closeContentDescription(): String? = null

    fun actionLinkDescription(): String? = null
}
