/*
 * Renders the accounts home help floating button and routes its two interactions back through the
 * fragment. The call-to-action click records a tracking event and then asks the view model to
 * start a search. The secondary click only tells the view model to close. Label text comes from
 * the fragment's string loader, and button style from the view model's current state.
 */
package com.calnono.one.accounts.ui.feature.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.components.view.button.lordatix.LordaTixButtonStyle
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButton
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonAccessibility
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonData
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction
import theme.FlameTheme

class HelpFloatingButtonContent(private val fragment: AccountsHomeFragment) {
    @Composable
    fun renderHelpButton(theme: FlameTheme) {
        // Created once and kept across recompositions, so the click lambdas keep the fragment seen
        // on first composition.
        val lordaTixButtonInteraction = remember {
            LordaTixFloatingButtonInteraction(
                onCTAClicked = { onSearchHelpClick(fragment) },
                onMoreClicked = { onCloseHelpClick(fragment) }
            )
        }
        // Reassigned on each recomposition, so the label is expanded only while interactingState
        // holds false.
        lordaTixButtonInteraction.expandLabel.value = !fragment.interactingState.value

        val spacing = theme.spacing
        // The two-argument padding applies the theme's horizontal padding to both sides and the
        // same vertical padding above and below.
        val verticalSpace = spacing.verticalPadding()
        LordaTixFloatingButton(
            modifier = Modifier.padding(spacing.horizontalPadding(), verticalSpace),
            data = LordaTixFloatingButtonData(
                label = fragment.stringLoader.getString(ResourceIds.instructions_help_label).toString(),
                icon = FlameImage.Vector(
                    ImageVector.vectorResource(IconKeys.help_icon)
                ),
                buttonStyle = LordaTixButtonStyle.from(
                    fragment.accountsHomeViewModel.getLordaTixState()
                )
            ),
            interaction = lordaTixButtonInteraction,
            accessibility = LordaTixFloatingButtonAccessibility(fontScaling = true)
        )
    }

    private fun onSearchHelpClick(fragment: AccountsHomeFragment) {
        // Tracking runs first, so the event is logged before the view model reacts to the search
        // click.
        fragment.accountsTracker.trackLordaTix(AccountsTrackerTag.Account.LordaTixOperationId.HELP_BUBBLE_SEARCH)
        fragment.accountsHomeViewModel.onLordaTixSearchClick()
    }

    private fun onCloseHelpClick(fragment: AccountsHomeFragment) {
        fragment.accountsHomeViewModel.onLordaTixCloseClick()
    }
}
