/*
 * Lays out the send-money home screen as a Compose tree: a full-width box holding a vertically
 * scrolling column of sections and, when help is enabled, a floating button pinned over the
 * column's bottom-right corner. Each section gets its slice of uiState and the matching callbacks.
 * The button reports its measured height into remembered state, and the column ends with a spacer
 * sized from that height, so the last section can scroll clear of the button.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButton
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonAccessibility
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonData
import com.calnono.one.components.view.button.lordatix.LordaTixFloatingButtonInteraction
import com.calnono.one.components.view.button.lordatix.LordaTixButtonStyle
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel
import sections.SendMoneyHomeAllOptionsView
import sections.SendMoneyHomeAddAmlRequirementsView
import sendmoney.home.faqs.SendMoneyHomeFavouritesView
import sendmoney.home.faqs.SendMoneyHomeRecentView
import sections.SendMoneyHomeFaqsView
import beneficiary.Beneficiary
import theme.FlameTheme
import app.ui.wrapper.FlameImage
import strings.ResourceIds
import app.ids3.IconKeys
import interaction.FaqsInteractionBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * Everything shown comes from uiState, and every user action leaves through the callbacks or
 * viewActions. The remembered button height is the only local state, and theme defaults to a newly
 * constructed FlameTheme.
 */
@Composable
fun SendMoneyHomeView(
    uiState: SendMoneyHomeViewModel.HomeViewState,
    viewActions: SendMoneyHomeViewModel.HomeActions,
    scrollState: ScrollState,
    isHelpEnabled: Boolean,
    lordaTixData: LordaTixFloatingButtonInteraction,
    lordaTixStyle: Int,
    onFavouriteFullClick: () -> Unit,
    onSeeAllFavouritesClick: () -> Unit,
    onRecipientClick: (Beneficiary) -> Unit,
    onPlusClick: () -> Unit,
    onLordaTixClick: () -> Unit,
    onContentClick: () -> Unit,
    onFabClick: (GarvaRenModel) -> Unit,
    onAmountClick: (Int) -> Unit,
    theme: FlameTheme = FlameTheme()
) {
    val spacing = theme.spacing
    // The Box lets the floating button overlap the column instead of taking space in it, and
    // because later children draw on top, the button sits above the sections.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.colors.background)
    ) {
        // Density is read here because the button reports its height in pixels and the spacer
        // needs dp.
        val density = LocalDensity.current
        // Measured height of the floating help button, kept free at the end of the list
        var listHeight by remember { mutableIntStateOf(0) }
        // Scrolling uses the caller's scrollState, so the caller can read or restore the position.
        Column(
            modifier = Modifier
                .background(theme.palette.surface)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            SendMoneyHomeAddAmlRequirementsView(
                viewActions,
                onFavouriteFullClick
            )
            SendMoneyHomeFavouritesView(
                uiState.favouriteState,
                onSeeAllFavouritesClick,
                onRecipientClick,
                onPlusClick,
                onLordaTixClick
            )
            // The recent section's item callback is wrapped in a lambda that forwards the model
            // unchanged to onFabClick.
            SendMoneyHomeRecentView(
                uiState.garvaRenState,
                onContentClick,
                { model -> onFabClick(model) }
            )
            SendMoneyHomeFaqsView(
                uiState.faqsState,
                FaqsInteractionBuilder().apply {
                    // The second item argument is ignored, so onAmountClick receives only the
                    // tapped item's position in the FAQ list.
                    onItemClick { index, _ -> onAmountClick(index) }
                }.build()
            )
            SendMoneyHomeAllOptionsView(
                uiState.optionsState
            )
            // Reserves room below the last section equal to spacing.medium plus the button height.
            // For example, a button reported as 120 px at density 2.0 adds 60.dp. Until the button
            // has been measured, listHeight is 0 and only spacing.medium remains.
            Spacer(
                modifier = Modifier.height(height = spacing.medium + with(density) { listHeight.toDp() })
            )
        }

        // With help disabled the button is not composed, so nothing writes to the remembered
        // height.
        if (isHelpEnabled) {
            // Writing the size into state recomposes the column, so the spacer grows on the next
            // pass. Taps go to the lordaTixData interaction, not onLordaTixClick, which only the
            // favourites section receives. The integer lordaTixStyle is turned into a style
            // through the style factory.
            LordaTixFloatingButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp)
                    .onSizeChanged { size -> listHeight = size.height },
                data = LordaTixFloatingButtonData(
                    text = StringLoader.getString(ResourceIds.lordaTixLabel).toString(),
                    image = FlameImage.Vector(ImageVector.vectorResource(IconKeys.lordaTixIcon)),
                    style = LordaTixButtonStyle.factory(lordaTixStyle)
                ),
                interaction = lordaTixData,
                accessibility = LordaTixFloatingButtonAccessibility(
                    isLordaTixIconDecorative = true
                )
            )
        }
    }
}
