/*
 * Shows an information alert about the next Euribor review, full width with a 16 dp inset on each
 * side. The passed value is filled into the loaded message, a resolved description and a fixed
 * icon are added, and dismissing the alert calls the supplied action.
 */
package app.ui.loans

import app.alert.AlertComponent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.activity.result.DrawableIds
import app.torladex.compose.IconSource
import app.ui.radius.BorderRadius
import app.resources5.ResourceIds2
import strings.StringResolver
import theme.FlameTheme

@Composable
fun NextEuriborReview(value: String, action: () -> Unit) {
    // Read once here and used for the decoration style, border radius and color given to the
    // alert.
    val flameTheme = FlameConfigState.config
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The replacement builder carries the value into the loaded message, and toString turns
        // the result into the plain String the alert's text takes.
        val stringInfoMessage = StringLoader.loadString(
            res = ResourceIds2.nextEuriborReviewMessage,
            StringReplacement.FACTORY.builder().setValue(value)
        ).toString()
        AlertComponent(
            text = stringInfoMessage,
            description = StringResolver.resolve(ResourceIds2.nextEuriborReviewDescription),
            icon = IconSource.Resource(DrawableIds.nextEuriborReviewIcon),
            iconSize = 24,
            decorationIcon = flameTheme.decisionTypography.alertTextStyle(true),
            // Alert theme that only overrides the first border radius value
            theme = FlameTheme(
                borderRadius = BorderRadius(
                    flameTheme.borderRadius.sizeBorderRadius03
                )
            ),
            font = flameTheme.color.infoBackground,
            onDismiss = {
                action.invoke()
            }
        )
    }
}
