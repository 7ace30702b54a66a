/*
 * Turns offer-related navigation options into GartaZaHandler.processOffer calls. The offer id
 * comes from navigationOption.offer or from ZenrerexOutput data, and the location comes from the
 * navigation value or from OfferInput data. Only navigate has logic of its own: label covers two
 * offer options, and handles defers to the interface default. OfferConditionOutput data with
 * skipOfferHandling set bypasses the two location checks, but not the zenrerex check or the
 * explicit-option check.
 */
package navigation.handlers

import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferConditionOutput
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.navigation.ZenrerexOutput
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider

/**
 * Checks in a fixed order: location, actionLocation, the zenrerex location, then the explicit offer
 * options. The first match returns Unit, and a null return lets the next handler try.
 */
@AppScope
class GartaZaNavigationHandler(
    private val stringLoader: LocalizedStrings,
    private val gartaZaNavigator: GartaZaHandler,
    private val coreFragmentProvider: ScreenProvider
) : NavigationOptionHandler {

    /**
     * Example: the data is an OfferConditionOutput with skipOfferHandling false, the navigation
     * has no location but has an actionLocation, and the offer is null. The actionLocation branch
     * still returns Unit without calling processOffer, whereas a location with a null offer falls
     * through to the next check.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        // with makes the cast result the receiver. So this is null when the data has another type,
        // and skipOfferHandling is read only when the cast succeeded.
        with(navigationOption.navigationData as? OfferConditionOutput) {
            if (this == null || !skipOfferHandling) {
                navigationOption.navigation.location?.let { location ->
                    navigationOption.offer?.let { offer ->
                        gartaZaNavigator.processOffer(
                            offerId = offer.id,
                            location = location
                        )
                        return Unit
                    }
                }
                navigationOption.navigation.actionLocation?.let {
                    navigationOption.offer?.let { offer ->
                        gartaZaNavigator.processOffer(
                            offerId = offer.id, location = it
                        )
                    }
                    return Unit
                }

            }
        }

        // A zenrerex location claims the option even when the feature is disabled or offerId is
        // null; in those cases nothing is processed.
        navigationOption.navigation.zenrerexLocation?.let { location ->
            (navigationOption.navigationData as? ZenrerexOutput)
                ?.takeIf { it.zenrerexEnabled && it.offerId != null }
                ?.let {
                    // takeIf has already checked offerId for null, so this call runs only with a
                    // present id and an enabled zenrerex flag.
                    gartaZaNavigator.processOffer(
                        offerId = it.offerId!!,
                        location = location
                    )
                }
            return Unit
        }
        // Only the three explicit offer options are claimed here. Everything else returns null, so
        // other handlers or the core table can act on it.
        return when (navigationOption.navigation) {
            CoreNavigation.OPEN_OFFER,
            CoreNavigation.PUBLIC_OFFER,
            CoreNavigation.OFFER_EXT -> {
                // The option is claimed with Unit even when there is no offer. Location and params
                // come from OfferInput data when present, and params default to empty.
                navigationOption.offer?.let { offer ->
                    gartaZaNavigator.processOffer(
                        offerId = offer.id,
                        location = (navigationOption.navigationData as? OfferInput)?.location,
                        params = (navigationOption.navigationData as? OfferInput)?.params.orEmpty()
                    )
                }
                Unit
            }
            else -> null
        }
    }

    /**
     * Returns null for OFFER_EXT even though navigate handles that option.
     */
    override fun label(navigationOption: NavigationOption) =
        when (navigationOption.navigation) {
            CoreNavigation.OPEN_OFFER,
            CoreNavigation.PUBLIC_OFFER -> stringLoader.getString(ResourceIds.open_offer_text)

            else -> null
        }

    /**
     * Delegates to the NavigationOptionHandler default, so this handler adds no handles cases of
     * its own.
     */
    override fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption) =
        super.handles(navigator, navigationOption)
}
