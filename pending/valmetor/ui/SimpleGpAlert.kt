/*
 * Builds a full-width, info-styled Flame alert from a SimpleGpAlertData by filling the data,
 * interaction and accessibility builders and passing them to FlameAlert. A tap on the link
 * forwards the data's action to onFirstAction. Closing the alert forwards the data's type to
 * onSecondAction.
 */
package valmetor.ui

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alerts.model.SimpleGpAlertData
import app.resources.ResourceIds
import app.text.StringResolver
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import gp.model.AlertType
import theme.FlameTheme

@Composable
fun SimpleGpAlert(
    theme: FlameTheme,
    data: SimpleGpAlertData,
    onFirstAction: (action: ValmeTorViewModel.Action) -> Unit,
    onSecondAction: (type: AlertType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Theme base spacing pads only the top, start and end, so there is no bottom padding.
    val alertModifier: Modifier = modifier.fillMaxWidth().padding(
        top = theme.spacing.base,
        start = theme.spacing.base,
        end = theme.spacing.base
    )
    val alertData = AlertDataBuilder().apply {
        text = data.text.toAnnotatedString()
        linkText = data.linkText.toAnnotatedString()
        // The link icon comes from a resource id and sits to the right of the link text.
        linkIcon = ActionLinkIconBuilder().apply {
            icon = FlameImage.Res(data.linkIconResId)
            position = IconPosition.RIGHT
        }.build()
    }.build()
    val alertDecoration = AlertDecoration.Info
    val alertInteraction = AlertInteractionBuilder().apply {
        // Both lambdas capture the data passed to this composition, so a click reports that
        // instance's action or type.
        linkAction = { onFirstActionClick(onFirstAction, data) }
        closeAction = { onSecondActionClick(onSecondAction, data) }
    }.build()
    val alertAccessibility = AlertAccessibilityBuilder().apply {
        // Screen readers get the plain toString form of the text and link text, while the visible
        // text uses toAnnotatedString. The close description is resolved from a shared string
        // resource.
        contentDescriptionText = data.text.toString()
        contentDescriptionCloseAction = StringResolver.resolve(ResourceIds.closeAlertDescription)
        contentDescriptionLinkAction = data.linkText.toString()
    }.build()

    FlameAlert(
        data = alertData,
        modifier = alertModifier,
        decoration = alertDecoration,
        interaction = alertInteraction,
        accessibility = alertAccessibility,
        testTag = data.testTag,
        theme = theme
    )
}

/**
 * These helpers only pull the matching field out of data and hand it to the caller's callback.
 */
private fun onFirstActionClick(onFirstAction: (action: ValmeTorViewModel.Action) -> Unit, data: SimpleGpAlertData) {
    onFirstAction(data.action)
}

private fun onSecondActionClick(onSecondAction: (type: AlertType) -> Unit, data: SimpleGpAlertData) {
    onSecondAction(data.type)
}
