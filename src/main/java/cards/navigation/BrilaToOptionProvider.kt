/*
 * Decides, for card navigation targets, whether a NavigationOption can be offered and with what
 * availability. resolveOption picks a check for each target. Repayment targets refresh the payment
 * selector. Legacy activation asks the card SCA flow about the card named in the web-view
 * parameters. Restriction targets are always available and carry whether any operative card
 * exists. Any other target gives null, and Anvil adds this class to the app-scope set of
 * NavigationOptionResolver.
 */
package cards.navigation

import app.core.result.Result2
import injection.config.AppScope
import app.navigation23.NavigationOptionResolver
import app.operative.CardScaFlow as ScaFlow
import cards.operative2.IxraRioRepository
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.domain.webview.model.navigation.PolandWebViewNavigationOutputData
import com.calnono.one.pl.domain.webview.model.parameters.NorviVanWebParameters
import com.squareup.anvil.annotations.ContributesMultibinding
import payment.PaymentSelector

@AppScope
@ContributesMultibinding(AppScope::class)
class BrilaToOptionProvider(
    private val creditSolmeTraRepository: PaymentSelector,
    private val cardActivationRepository: ScaFlow,
    private val cardRepository: IxraRioRepository,
) : NavigationOptionResolver {

    /**
     * Re-read on every access, so it reflects the repository's current operative cards.
     */
    private val hasCards
        get() = cardRepository.operativeCards.isNotEmpty()

    /**
     * Returns null unless the data is Poland web-view output; a missing or differently typed
     * parameters object passes a null vpan on to getAvailability.
     */
    private fun resolveWebViewAvailability(navigationData: NavigationData?): AvailabilityType? {
        if (navigationData !is PolandWebViewNavigationOutputData) return null
        val parameters = (navigationData.parameters as? NorviVanWebParameters)
        return cardActivationRepository.getAvailability(parameters?.vpan)
    }

    private fun resolveRepaymentAvailability(): AvailabilityType {
        // Runs refresh() each time a repayment target is resolved; any result other than Success
        // gives NOT_ENABLED.
        return if (creditSolmeTraRepository.refresh() is Result2.Success) {
            AvailabilityType.AVAILABLE
        } else {
            AvailabilityType.NOT_ENABLED
        }
    }

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?,
    ): NavigationOption? {
        // A null availability from this when reaches the elvis, and resolution ends with no
        // option. The restriction branch returns its own option before that point.
        val availability = when (navigation) {
            PolandBrilaTo.CREDIT_CARD_REPAYMENT,
            PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION -> resolveRepaymentAvailability()
            BrilaTo.CARD_LEGACY_ACTIVATE -> resolveWebViewAvailability(navigationData)
            // Replaces the incoming navigation data with BooleanData of hasCards, for example
            // false when the card repository holds no operative cards.
            PolandBrilaTo.CARD_RESTRICTION,
            PolandBrilaTo.CARD_RESTRICTION_SMALL -> return NavigationOption(
                navigation = navigation,
                navigationData = BooleanData(hasCards),
                availabilityType = AvailabilityType.AVAILABLE,
            )

            else -> null
        } ?: return null

        return NavigationOption(
            navigation = navigation,
            navigationData = navigationData,
            availabilityType = availability,
        )
    }
}
