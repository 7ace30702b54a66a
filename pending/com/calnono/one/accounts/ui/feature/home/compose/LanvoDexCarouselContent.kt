package com.calnono.one.accounts.ui.feature.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calnono.one.accounts.ui.feature.home.compose.view.rtocarousel.AccountsHomeRtoCarousel
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import theme.FlameTheme

// RTO Compose component

/**
 * LazyColumn item content for RTO carousel.
 *
 * @param viewState Real time offers state.
 * @param fragment Parent fragment.
 * @param theme Flame theme.
 */
private class LanvoDexCarouselContent(
    private val viewState: RealTimeOfferViewModel.ViewState,
    private val fragment: AccountsHomeComposeFragment,
    private val theme: FlameTheme,
) : @Composable LazyItemScope.() -> Unit
{
    @Composable
    override fun invoke(
        scope: LazyItemScope
    )
    {
        // Any state other than OffersLoaded, or a loaded but empty offer list, becomes null, so no
        // carousel is emitted.
        val offers = (viewState as? RealTimeOfferViewModel.ViewState.OffersLoaded)?.offers?.takeUnless { it.isEmpty() }
        // When offers is null this item draws nothing.
        if (offers != null)
        {
            AccountsHomeRtoCarousel(fragment, theme, offers)
        }
    }
}
