/*
 * Resolves an InternalNavigation to a NavigationOption by looking up an offer through
 * GartaZaRepository. Sources are checked in a fixed priority: offerString, then location, then
 * actionLocation, then zenrerexLocation, then the three core offer navigations that read an
 * OfferInput from navigationData. ZenrerexRepository is consulted only for the zenrerexLocation
 * case. A null result means this resolver does not handle the navigation.
 */
package app.navigation2

import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import injection.config.AppScope
import telvera.GartaZaRepository
import zenrerex.ZenrerexRepository

@AppScope
class OfferNavigationInterpreter(
    private val zenveVelCommonRepository: GartaZaRepository,
    private val zenrerexRepository: ZenrerexRepository
) : NavigationOptionResolver {
    /**
     * Passes whether an offer exists to toAvailability, with NOT_AVAILABLE_HIDDEN as the fallback
     * argument, so every branch below derives availability the same way unless it overrides it.
     */
    private fun Offer?.availability(): AvailabilityType =
        (this != null).toAvailability(AvailabilityType.NOT_AVAILABLE_HIDDEN)

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? {
        // An offerString wins over all other fields and returns even when no offer is found,
        // unlike the location branch below.
        navigation.offerString?.let { offerString ->
            return zenveVelCommonRepository.getOffer(offerString)
                .let { offer ->
                    NavigationOption(
                        navigation,
                        navigationData,
                        offer.availability(),
                        offer
                    )
                }
        }

        // A location offer is used only when available; otherwise the remaining sources are tried
        navigation.location?.let { location ->
            val offer = zenveVelCommonRepository.getOfferForLocation(location)
            val availability = offer.availability()
            if (availability == AvailabilityType.AVAILABLE) {
                // This branch alone passes the extra true argument to NavigationOption.
                return NavigationOption(
                    navigation,
                    navigationData,
                    availability,
                    offer,
                    true
                )
            }
        }

        // Branch order sets the priority: actionLocation, then zenrerexLocation, then the offer
        // navigations.
        return when {
            // Like offerString, an actionLocation returns a result whether or not an offer is
            // found for it.
            navigation.actionLocation != null -> zenveVelCommonRepository.getOfferForLocation(
                navigation.actionLocation!!
            )
                .let { offer ->
                    NavigationOption(
                        navigation,
                        navigationData,
                        offer.availability(),
                        offer
                    )
                }

            // When the zenrerex repository is not available, true is passed whether or not an offer
            // exists. Otherwise only a found offer passes true. For example, an unavailable
            // repository with no offer still yields true.
            navigation.zenrerexLocation != null -> zenveVelCommonRepository.getOfferForLocation(navigation.zenrerexLocation!!)
                .let { offer ->
                    NavigationOption(
                        navigation,
                        navigationData,
                        ((!zenrerexRepository.isAvailable) || offer.availability() == AvailabilityType.AVAILABLE)
                            .toAvailability(AvailabilityType.NOT_AVAILABLE_HIDDEN),
                        offer
                    )
                }

            // Only these three core navigations take the offer id from navigationData; any other
            // navigation falls through to null.
            navigation == CoreNavigation.OPEN_OFFER || navigation == CoreNavigation.PUBLIC_OFFER ||
                navigation == CoreNavigation.OFFER_EXT -> {
                // If navigationData is null or not an OfferInput, no lookup happens and the option
                // is built with a null offer.
                val offer = (navigationData as? OfferInput)?.let { zenveVelCommonRepository.getOffer(it.offerId) }
                NavigationOption(navigation, navigationData, offer.availability(), offer)
            }

            else -> null
        }
    }
}
