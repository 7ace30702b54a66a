/*
 * Shows real-time offers inside a send-money fragment, with implementers supplying the view model,
 * tracker, selected account and settings. loadRtos asks the view model for the account's offers,
 * but only when the settings enable them. observeRtoState collects the view model's state and
 * passes each loaded offer map to showRtoOffers, which displays auto-launch interstitials. Views,
 * dismisses and clicks are all reported through sendRtoTrackEvent.
 */
package com.calnono.one.sendmoneyone.ui.rto

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import app.config.SettingsStore
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.util.isTrue
import analytics2.AnalyticsTracker
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.common.LocationType
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag.RTO_PROMO.Event
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.offerMetrics
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel.ViewState
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import offers2.isRtoEnabled

interface SendMoneyRtoDelegate : RealTimeOfferView.OfferListener {
    val viewModel: RealTimeOfferViewModel
    val tracker: AnalyticsTracker
    val selectedAccount: GPGroup
    val sendMoneyOptions: SettingsStore

    fun Fragment.showRtoOffers(offers: Map<GPLocation, RealTimeOffer>) {
        // Keeps an offer when any location in its location's group is an interstitial or
        // bottom-sheet type, then drops the map keys.
        val interstitialOrSheetOffers =
            offers
                .filter { (location, _) ->
                    location.group.locations.any { locationSDK ->
                        locationSDK.type is LocationType.InterstitialLocationType ||
                            locationSDK.type is LocationType.BottomSheetLocationType
                    }
                }.values

        // Keeps only offers whose own location id appears among the selected account's locations.
        val offersMatchingSelectedAccount =
            interstitialOrSheetOffers.filter { offer ->
                selectedAccount.locations.any { locationSDK ->
                    locationSDK.locationId == offer.location.locationId
                }
            }

        offersMatchingSelectedAccount.forEach { offer ->
            // Only interstitial offers flagged for auto launch are shown right away
            if ((offer.renderType as? Render.Interstitial)?.isAutoLaunch.isTrue()) {
                // Each shown offer gets a new view bound to this fragment's child fragment
                // manager, with the delegate as listener so dismisses and clicks reach
                // onPromoDismissed and onPromoClicked.
                RealTimeOfferView(requireContext()).bindOffer(
                    offer,
                    this,
                    childFragmentManager,
                    this@SendMoneyRtoDelegate
                )
                sendRtoTrackEvent(offer = offer, event = Event.PROMO_VIEW.eventName)
                viewModel.markOfferAsViewed(selectedAccount, offer.id)
            }
        }
    }

    fun sendRtoTrackEvent(
        offer: RealTimeOffer,
        event: String,
        screenName: String = SendMoneyTrackerTag.SendMoney.HOME.screenName,
        buttonName: String? = null
    ) {
        // A button name selects per-button metrics for that button and event; without one,
        // offer-level metrics are used.
        val metrics: MutableMap<String, Long>? =
            if (buttonName != null) {
                offer.buttonMetrics(buttonName, event)
            } else {
                offer.offerMetrics(event)
            }

        tracker.trackPromotion(
            screen = screenName,
            event = event,
            promoIds = listOf(offer.id),
            metrics = metrics
        )
    }

    fun loadRtos(params: Map<String, String> = emptyMap()) {
        // When offers are disabled for the account, nothing is requested, so no loaded state
        // arrives and nothing is shown.
        if (sendMoneyOptions.isRtoEnabled(selectedAccount)) {
            viewModel.loadOffersByGroupId(selectedAccount, params)
        }
    }

    fun Fragment.observeRtoState(lifecycleScope: LifecycleCoroutineScope) {
        // Collection runs for as long as the given scope lives, and each call launches another
        // collector.
        viewModel.state.onEach { state ->
            handleRtoState(this, state)
        }.launchIn(lifecycleScope)
    }

    /**
     * The render id is passed as the button name, so dismiss and click events use per-button
     * metrics.
     */
    override fun onPromoDismissed(offer: RealTimeOffer, render: Render) =
        sendRtoTrackEvent(offer, Event.PROMO_DISMISS.eventName, buttonName = render.id)

    override fun onPromoClicked(offer: RealTimeOffer, render: Render) =
        sendRtoTrackEvent(offer, Event.PROMO_CLICK.eventName, buttonName = render.id)

    private fun handleRtoState(fragment: Fragment, state: ViewState) {
        // All states other than a loaded one are ignored.
        if (state is ViewState.OffersLoaded) {
            fragment.showRtoOffers(state.offers)
        }
    }
}
