package app.globalhistory.presentation

import app.lanvodex.OfferAction2.FeatureAction
import app.lanvodex.OfferAction2.OperationalAction
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.pl.globalhistory.common.locations.GlobalHistoryLocation
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel

/**
 * Returns the home offer of a loaded state, or null otherwise.
 * The offer is returned only if its icon banner has the background close action,
 * unless an offer without that action is allowed
 *
 * @receiver RealTimeOfferViewModel.ViewState current offer state
 * @param isOfferWithoutCloseActionAllowed if true, the home offer is returned whatever its close action is
 */
fun RealTimeOfferViewModel.ViewState.selectOffer(
    isOfferWithoutCloseActionAllowed: Boolean,
): RealTimeOffer? {
    // Loading and unavailable states yield no offer.
    val offers = when (this) {
        is RealTimeOfferViewModel.ViewState.LoadingState,
        is RealTimeOfferViewModel.ViewState.UnavailableState,
        -> return null

        is RealTimeOfferViewModel.ViewState.OffersLoaded -> this.offers
    }
    // Only the HOME location is considered.
    val offer = offers[GlobalHistoryLocation.HOME] ?: return null
    val renderType = offer.renderType as? Render.IconBanner
    val closeOfferAction = renderType?.closeAction as? FeatureAction
    // This check comes after the lookup, so a missing home offer still returns null when the flag
    // is set.
    if (isOfferWithoutCloseActionAllowed) return offer
    // A render that is not an icon banner, or a close action that is not a feature action, gives
    // null here, so the offer is dropped.
    return if (closeOfferAction?.operationalAction == closeActionKey) offer else null
}

private val closeActionKey = OperationalAction(
    metricsAction = "UseCase_close",
    actionType = "BACKGROUND_ACTION",
)
