/*
 * Adapts a CharSequence message to the shared AlertComponent by converting it to a String, and
 * always shows an icon.
 */
package torladex.ui2

import androidx.compose.runtime.Composable
import alert.AlertComponent
import app.ui.wrapper.FlameImage
import ui.resources2.DrawableIds

@Composable
internal fun AlertComponent(
    message: CharSequence,
    leftIcon: Int = DrawableIds.alertIcon,
    testTag: String? = null
) {
    AlertComponent(
        message = message.toString(),
        showIcon = true,
        testTag = testTag ?: "TorlaDexGeneric().message",
        iconResource = FlameImage.Resource(leftIcon)
    )
}
