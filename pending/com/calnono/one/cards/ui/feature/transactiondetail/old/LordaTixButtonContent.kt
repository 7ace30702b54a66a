/*
 * Renders the transaction detail screen's floating help button. Its label, icon and style come
 * from the owning fragment. Clicks go back through the fragment: the main action sends a tracker
 * event and then calls the view model, while the secondary action goes straight to the view model.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonLordaTixOperationId
import com.calnono.one.components.view.button.lordatix.LordaTixButtonStyle
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButton
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonAccessibility
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonData
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction
import theme.FlameTheme
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import strings.Strings

/**
 * Holds only the fragment, and reads resources, the tracker and the view model through it at
 * render time.
 */
class LordaTixButtonContent(
    private val fragment: OldTelbeRexFragment
) {

    @Composable
    fun RenderHelpButton(theme: FlameTheme) {
        val spacing = theme.spacing

        // With no keys, remember builds this object once, at first composition, and keeps it
        // across recompositions. So expandLabel keeps the getTouchState() value read at that
        // point, while the lambdas still fetch the view model each time they run.
        val interaction = remember {
            // The tracker event is sent before the view model handles the emergency click.
            LordaTixFloatingButtonInteraction(
                onCTAClicked = {
                    fragment.tracker.trackLordaTixOperation(CardsCommonLordaTixOperationId.HELP_BUBBLE_EMERGENCY)
                    fragment.viewModelOf().onClickEmergencyButton()
                },
                onMoreClicked = { fragment.viewModelOf().onClickMoreButton() },
                expandLabel = fragment.getTouchState()
            )
        }

        // This is rebuilt on every composition and turns font scaling on.
        val accessibility = LordaTixFloatingButtonAccessibility(fontScaling = true)

        LordaTixFloatingButton(
            modifier = Modifier.padding(
                horizontal = spacing.horizontalPadding,
                vertical = spacing.verticalPadding
            ),
            data = LordaTixFloatingButtonData(
                label = fragment.resourceProvider.getString(Strings.transOloTextHelp).toString(),
                icon = FlameImage.Vector(ImageVector.vectorResource(IconKeys.helpIcon)),
                buttonStyle = LordaTixButtonStyle.fromSection(
                    sectionName = fragment.viewModelOf().getHelpSectionId()
                )
            ),
            interaction = interaction,
            accessibility = accessibility
        )
    }
}
