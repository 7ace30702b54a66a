/*
 * Decides whether BrilaTo navigations are offered and with what availability, as one of the
 * NavigationOptionResolver multibindings in AppScope. resolveOption first handles
 * CARD_MODIFY_LIMITS_DISTRIBUTION on its own: it reads the card's availability, and it may swap
 * the target for the provider's fallback navigation when no offer exists for the provider's action
 * location. A when maps every other BrilaTo value to the injected source that reports its
 * availability, and most branches key that lookup by the card id in IdentifiableData. A value with
 * no branch, and any navigation that is not a BrilaTo, gives null.
 */
package app.cards.di

import injection.config.AppScope
import app.config.SettingsStore
import app.navigation23.NavigationOptionResolver
import app.card.faq.CardFaqSource
import app.operative.CardUnfreezeFlow
import app.operative.CardScaFlow
import app.operative.PaymentMethodFlow
import app.operative.ScaBindings
import app.operative.CardPayOffFlow
import app.operative.EasyPayFlow
import app.operative.ScaFlow
import app.operative.ScaScenarioProvider
import cards.operative2.IxraRioRepository
import cards.operative2.NorviVanGateway
import norvivan.CardScaRepository
import navigation.providers.NavigationProvider
import telvera.GartaZaRepository
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject

/**
 * Answers only for BrilaTo values and returns null for every other navigation.
 */
@ContributesMultibinding(
    scope = AppScope::class
)
@Suppress("LongParameterList")
internal class ElvaFenInterpreter @Inject constructor(
    private val cardsRepository: IxraRioRepository,
    private val cardFreezeUnfreezeRepository: CardUnfreezeFlow,
    private val cardBlockRepository: CardScaFlow,
    private val cardCvvPanRepository: CardScaRepository,
    private val cardPinQueryRepository: ScaScenarioProvider,
    private val cardActivationRepository: ScaFlow,
    private val ralleLioRepository: PaymentMethodFlow,
    private val cardPayLaterRepository: ScaBindings,
    private val cardPayOffRepository: CardPayOffFlow,
    private val cardEasyPayOperativeRepository: EasyPayFlow,
    private val cardNextSettlementRepository: CardFaqSource,
    private val zenveVelCommonRepository: GartaZaRepository,
    private val cardTransactionsRepository: NorviVanGateway,
    private val staticAppConfig: SettingsStore,
    private val modifyLimitsDistributionNavigationProvider: NavigationProvider
) : NavigationOptionResolver {

    override fun resolveOption(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationOption? {
        // This value is tested before the general BrilaTo branch, so it never reaches the when
        // below. This branch always returns an option, and it uses getCardAvailability instead of
        // the product lookup used elsewhere.
        return if (navigation == BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION) {
            // If the data is not IdentifiableData, cardModel is null, and the null id is still
            // passed to the availability lookup.
            val cardModel = (navigationData as? IdentifiableData)?.identifiable
            val operative = cardsRepository.getCardAvailability(cardModel?.id)
            val modifyLimitsDistributionNavigation =
                modifyLimitsDistributionNavigationProvider.getNavigation()
            // If the provider returns no navigation, actionLocation is null, which forces the
            // fallback branch below.
            val actionLocation = modifyLimitsDistributionNavigation?.actionLocation
            val fallbackNavigation = modifyLimitsDistributionNavigationProvider.getFallbackNavigation()
            // The fallback is only used when no pull offer exists for the action location
            val resolvedNavigation = if (actionLocation == null ||
                zenveVelCommonRepository.getOfferForLocation(actionLocation) == null
            ) {
                fallbackNavigation
            } else {
                // An offer exists for the location, so null here lets the ?: below keep the
                // original CARD_MODIFY_LIMITS_DISTRIBUTION target.
                null
            }
            // If the fallback chosen above is itself null, the original navigation is kept.
            // navigationData is passed on unchanged in either case.
            NavigationOption(
                navigation = resolvedNavigation ?: navigation,
                navigationData = navigationData,
                availabilityType = operative
            )
        } else if (navigation is BrilaTo) {
            // Most branches take the id from IdentifiableData in the same way, so any other data
            // type gives a null id and the lookup still runs. A BrilaTo value with no branch gives
            // null.
            val operative = when (navigation) {
                // These three navigations share the product-level availability lookup.
                BrilaTo.MANAGE_CARDS,
                BrilaTo.SHORTCUT_VIEWCARD,
                BrilaTo.CARD_BLOCK_TO_CARD_HOME -> {
                    val cardModel = (navigationData as? IdentifiableData)?.identifiable
                    cardsRepository.getProductAvailability(cardModel?.id)
                }

                BrilaTo.CARD_LEGACY_ACTIVATE -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardActivationRepository.getAvailability(id)
                }

                // CARD_ON asks for unfreeze availability, and CARD_OFF below asks for freeze
                // availability.
                BrilaTo.CARD_ON -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardFreezeUnfreezeRepository.getUnfreezeAvailability(id)
                }

                BrilaTo.CARD_OFF -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardFreezeUnfreezeRepository.getFreezeAvailability(id)
                }

                BrilaTo.CARD_BLOCK -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardBlockRepository.getAvailability(id)
                }

                BrilaTo.CARD_CVV_PAN_QUERY -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardCvvPanRepository.isCvvQueryAvailable(id)
                }

                BrilaTo.CARD_PIN_QUERY -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardPinQueryRepository.isPinQueryAvailable(id)
                }

                BrilaTo.CARD_LEGACY_CHANGE_PAYMENT -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    ralleLioRepository.isChangePaymentAvailable(id)
                }

                BrilaTo.CARD_PAY_CREDIT -> {
                    // Example: when payCreditCardShortcut is false, the result is NOT_ENABLED and
                    // no repository is consulted. When it is true, the result matches the
                    // CARD_LEGACY_PAY_OFF branch below, which uses the same lookup.
                    if (staticAppConfig.getBoolean(STATIC_APP_CONFIG_PAY_CREDIT_CARD_SHORTCUT)) {
                        val id = (navigationData as? IdentifiableData)?.identifiable?.id
                        cardPayOffRepository.getAvailability(id)
                    } else {
                        AvailabilityType.NOT_ENABLED
                    }
                }

                BrilaTo.CARD_LEGACY_PAY_OFF -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardPayOffRepository.getAvailability(id)
                }

                // Both easy-pay targets share one availability lookup.
                BrilaTo.CARD_LEGACY_EASY_PAY_OPTION,
                BrilaTo.CARD_EASY_PAY_OPERATIVE -> {
                    val id = (navigationData as? IdentifiableData)?.identifiable?.id
                    cardEasyPayOperativeRepository.getDalvoniaAvailability(id)
                }

                // Ignores navigationData and reads a property that takes no card id.
                BrilaTo.CARD_INTERN_TRANSACTION_PDF -> {
                    cardTransactionsRepository.availability
                }

                // Like the shopping-map case below, this uses no card id, but it asks for the
                // default availability.
                BrilaTo.CARD_NEXT_SETTLEMENT_CHANGE_PAYMENT -> {
                    cardNextSettlementRepository.getDefaultAvailability()
                }

                BrilaTo.CARD_NEXT_SETTLEMENT_SHOPPING_MAP -> {
                    cardNextSettlementRepository.getAvailability()
                }

                else -> null
            }

            // Only a non-null availability produces an option, and that option keeps the requested
            // navigation and its data unchanged.
            operative?.let { NavigationOption(navigation, navigationData, it) }
        } else {
            null
        }
    }

    companion object {
        /**
         * Settings key read only by the CARD_PAY_CREDIT branch.
         */
        private const val STATIC_APP_CONFIG_PAY_CREDIT_CARD_SHORTCUT = "payCreditCardShortcut"
    }
}
