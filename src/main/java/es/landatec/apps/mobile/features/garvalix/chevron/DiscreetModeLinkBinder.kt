/*
 * Configures a discreet-mode action link for the current state: the icon shows whether the mode is
 * on, the text offers the opposite action, and the test tag names the state.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import accessibility.toAnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkView
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ui.wrapper.FlameImage
import app.resids.DrawableIds
import app.resources5.LocalizedStrings
import strings.StringIds

internal fun FlameActionLinkView.bindDiscreetModeLink(
    isEnabled: Boolean,
    stringLoader: LocalizedStrings, composeStringLoader: StringLoader
) {
    data = ActionLinkDataBuilder().apply {
        setIcon(ActionLinkIconBuilder().apply {
            setIcon(
                FlameImage.Resource(
                    if (isEnabled) DrawableIds.actlink_discretemode_activated else DrawableIds.actlink_discretemode_deactivated
                )
            )
            setPosition(IconPosition.TOP)
        }.build()
        )
        // The localized text is styled by the compose loader and converted to an annotated string;
        // when the mode is enabled, it is the deactivate action.
        setText(composeStringLoader.getStyledText(
            stringLoader.getString(
                if (isEnabled) StringIds.action_link_pg_discretemode_deactivate else StringIds.action_link_pg_discretemode_activate
            )
        ).toAnnotatedString())
    }.build()
    // Tags differ by state, so tests can tell an active link from an inactive one.
    testTag =
        if (isEnabled) {
            "actionLink_discreetModeActive"
        } else {
            "actionLink_discreetModeInactive"
        }
}
