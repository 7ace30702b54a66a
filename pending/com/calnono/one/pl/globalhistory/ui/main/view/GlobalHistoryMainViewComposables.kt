/*
 * Holds two ready-made composable lambdas for the global history main screen. The first draws a
 * header title inside an animated-visibility scope. The second renders
 * GlobalHistoryMainViewContent with fixed arguments and wires every callback to a private no-op
 * function declared below. Both read colors and typography from FlameConfigState.theme when they
 * compose.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.globalhistory.GlobalHistoryFilterItem
import app.lanvodex.RealTimeOffer
import strings.ResourceIds
import theme.FlameTheme

object GlobalHistoryMainViewComposables {

    /**
     * Header text padded 16dp at the sides and 4dp on top, colored with the theme's primary color
     * and styled by textStyle invoked with true.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            val config: FlameTheme = FlameConfigState.theme

            Text(
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                text = StringLoader.getString(ResourceIds.headerTitle),
                color = config.color.primaryColor,
                style = config.decisionTypography.textStyle.invoke(true),
            )
        }

    /**
     * Fixed state: empty filter and bottom sheet lists, offerCount 0, an empty selectedDate,
     * initialLoadError and isFilterInProgress both true, and bottomDismissDelay 2. Each handler is
     * a method reference whose parameter type matches the slot it fills.
     */
    val lambda2: @Composable (FlameTheme) -> Unit = {
        GlobalHistoryMainViewContent(
            flameTheme = FlameConfigState.theme,
            bottomInitialDestination = null,
            isAdSelected = false,
            removedAdId = null,
            onAdVisibility = ::onVisibilityStub,
            filters = listOf(),
            onAdTimeError = ::onDurationStub,
            onOfferClicked = ::onEmptyStub,
            selectedDate = "",
            onDateSelected = ::onTextStub,
            onToggleClicked = ::onToggleStub,
            isLoadMoreEnabled = true,
            initialLoadError = true,
            isLoading = false,
            offerCount = 0,
            loadingAnimation = true,
            isFilterInProgress = true,
            isAllOfferSelected = false,
            isBottomSheetVisible = false,
            bottomSheetFilterItems = listOf(),
            bottomDismissDelay = 2,
            onShowBottomSheet = ::onClickStub,
            onBottomSheetDismiss = ::onDismissStub,
            onTabItemSelected = ::onTabSelectedStub,
            onGlobalFilterApplied = ::onRefreshStub,
            isFeedLoading = true,
            isFreeOfferVisible = false,
            shouldShowFreeOffers = false,
            onRetryLoad = ::onRetryStub
        )
    }

    // No-op handlers passed to the content composable above
    private fun onVisibilityStub(item: RealTimeOffer) {}

    /**
     * Fills onShowBottomSheet.
     */
    private fun onClickStub() {}

    /**
     * Fills onBottomSheetDismiss.
     */
    private fun onDismissStub() {}

    /**
     * Fills onTabItemSelected and receives the chosen filter.
     */
    private fun onTabSelectedStub(filter: GlobalHistoryFilterItem) {}

    /**
     * Fills onGlobalFilterApplied.
     */
    private fun onRefreshStub() {}

    /**
     * Fills onRetryLoad.
     */
    private fun onRetryStub() {}

    /**
     * Fills onAdTimeError and receives a Long.
     */
    private fun onDurationStub(duration: Long) {}

    /**
     * Fills onOfferClicked.
     */
    private fun onEmptyStub() {}

    /**
     * Fills onDateSelected and receives the date text.
     */
    private fun onTextStub(text: String) {}

    /**
     * Fills onToggleClicked and receives the new Boolean.
     */
    private fun onToggleStub(enabled: Boolean) {}

}
