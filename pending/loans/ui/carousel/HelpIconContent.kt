/*
 * Draws a 24 dp tinted info icon that acts as a button and passes taps to onHelpClick. Taps that
 * come within 450 ms of the last accepted one are dropped. The help text doubles as the icon's
 * spoken description.
 */
package loans.ui.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import extensions.generalTag
import theme.FlameTheme
import icons.FlameIcons

internal class HelpIconContent(
    private val helpText: AnnotatedString?,
    private val tagPrefix: String,
    private val theme: FlameTheme,
    private val onHelpClick: () -> Unit,
) {

    @Composable
    fun RenderHelpIcon() {
        val painter = painterResource(FlameIcons.info)
        // A null helpText gives a null description, so the icon then has no spoken label.
        val contentDescription = helpText?.toString()
        // HelpIconClickAction keeps no time of its own; it compares against the time held in
        // TimestampHolder. Building a new action on each recomposition therefore does not reset
        // the throttle.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier =
                Modifier
                    .generalTag(
                        "${tagPrefix}HelpIcon",
                    )
                    .size(24.dp)
                    .clickable(role = Role.Button, onClick = HelpIconClickAction(450L) { onHelpClick() }),
            colorFilter = ColorFilter.tint(theme.colors.primaryIcon),
        )
    }
}
