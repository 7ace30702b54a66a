/*
 * Decides whether the GP floating banner is available by looking up the offer stored for its
 * location. The class is registered as one of the NavigationOptionResolver multibindings.
 * resolveOption answers only GP_FLOATING_BANNER and returns null for every other navigation.
 */
package app.navigation13

import app.navigation23.NavigationOptionResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.OfferAction
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.gp.common.location.GpLocation
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import telvera.GartaZaRepository

@Singleton
@ContributesMultibinding(Singleton::class)
class ZenveVelNavigationOption @Inject constructor(
    private val zenveVelRepository: GartaZaRepository
) : NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?) =
        when (navigation) {
            GpNavigation.GP_FLOATING_BANNER -> {
                // The repository is asked again on every call, and the offer may be null, which
                // the safe call below handles.
                val offer = zenveVelRepository.getOfferForLocation(GpLocation.GP.GP_FLOATING_BANNER)
                // The result is AVAILABLE only when an offer exists and its action is
                // BUBBLE_BANNER; a null offer or any other action gives NOT_ENABLED. The offer,
                // null or not, is still passed into the option.
                NavigationOption(
                    navigation,
                    navigationData,
                    if (offer?.action == OfferAction.BUBBLE_BANNER) AvailabilityType.AVAILABLE else AvailabilityType.NOT_ENABLED,
                    offer
                )
            }

            else -> null
        }
}
