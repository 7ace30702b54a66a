/*
 * Shows real-time offers on the accounts home screen from a composable that extends the home
 * fragment. The composable reports promo views once for each new offers map, then hosts a classic
 * RealTimeOfferView inside Compose. On each update of that view it passes the offers to
 * showOffers, which sorts them by location id. Banner-inbox offers go into the hosted view.
 * Auto-launch interstitials open in a separate view and then trigger a reload of the banner inbox.
 */
package com.calnono.one.accounts.ui.feature.home.compose.view.rtocarousel

import accounts.promo.AccountsPromoTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import com.calnono.one.accounts.domain.location.AccountRTOLocation
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.accounts.ui.feature.home.compose.view.home.loadBannerInboxOffers
import com.calnono.one.common.GPLocation
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import theme.FlameTheme

@Composable
fun AccountsHomeComposeFragment.AccountsHomeRtoCarousel(
    theme: FlameTheme,
    offers: Map<GPLocation, RealTimeOffer>
) {
    // Keyed on the offers map, so tracking runs once on first composition and again only when a
    // different map arrives, not on every recomposition.
    LaunchedEffect(offers) {
        AccountsPromoTracker.trackPromoViews(this@AccountsHomeRtoCarousel, offers)
    }
    // The factory builds the view once, while update runs after creation and again on later
    // recompositions, so showOffers may be called more than once for the same offers.
    AndroidView(
        factory = { context ->
            RealTimeOfferView(context)
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(82.dp)
            .padding(
                start = theme.spacing.horizontal,
                top = theme.spacing.vertical,
                end = theme.spacing.horizontal
            ),
        update = { view ->
            showOffers(offers, this, view)
        }
    )
}

private fun showOffers(
    offers: Map<GPLocation, RealTimeOffer>,
    fragment: AccountsHomeComposeFragment,
    view: RealTimeOfferView,
) {
    // Offers are checked one by one, and those whose location id matches none of the branches
    // below are skipped.
    offers.values.forEach { offer ->
        when (offer.location.locationId) {
            AccountRTOLocation.BannerInbox.locationId -> {
                // Banner-inbox offers are drawn in the view embedded in the composable layout,
                // with the fragment passed in several roles.
                view.showOffer(
                    offer,
                    fragment,
                    fragment.childFragmentManager,
                    fragment
                )
            }

            AccountRTOLocation.Interstitial.locationId,
            AccountRTOLocation.BottomSheetInterstitial.locationId -> {
                // For these locations the render type is taken as Render.Interstitial, and only
                // offers flagged as auto-launch are shown.
                if ((offer.renderType as Render.Interstitial).isAutoLaunch) {
                    // A new view is created from the fragment context rather than reusing the
                    // embedded banner view.
                    RealTimeOfferView(fragment.requireContext()).showOffer(
                        offer,
                        fragment,
                        fragment.childFragmentManager,
                        fragment
                    )
                    // The displayed offer is recorded under the banner-inbox group before that
                    // group is reloaded, which lets the refreshed banner offers reflect the
                    // display.
                    fragment.realTimeOfferViewModel.onOfferDisplayed(
                        AccountRTOLocation.BannerInbox.group,
                        offer.id
                    )
                    loadBannerInboxOffers(
                        fragment
                    )
                }
            }
        }
    }
}
