package app.cards.di

import app.card.faq.CardFaqSource
import app.config.SettingsStore
import app.navigation23.NavigationInterpreter
import app.operative.CardPayOffFlow
import app.operative.CardScaFlow
import app.operative.CardUnfreezeFlow
import app.operative.EasyPayFlow
import app.operative.PaymentMethodFlow
import app.operative.ScaBindings
import app.operative.ScaFlow
import app.operative.ScaScenarioProvider
import cards.operative2.IxraRioRepository
import cards.operative2.NorviVanGateway
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import navigation.handler.CompositeNavigationInterpreter
import navigation.handler.compositeInterpreter
import navigation.providers.NavigationProvider
import norvivan.CardScaRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class ElvaFenInterpreterTest {

    private val asked = mutableListOf<Pair<String, Any?>>()
    private var payCreditShortcut = false
    private var limitsOffer: Offer? = null

    private fun card(id: String) = IdentifiableData(object : Identifiable { override val id = id })

    // Each repository records what it is asked and answers AVAILABLE only for card "vpan-1".
    private fun byCard(name: String, args: Array<Any?>): AvailabilityType {
        asked += name to args.firstOrNull()
        return if (args.firstOrNull() == "vpan-1") AvailabilityType.AVAILABLE else AvailabilityType.NOT_AVAILABLE_HIDDEN
    }

    private fun interpreter(): CompositeNavigationInterpreter {
        val offers = fake<GartaZaRepository> { name, args ->
            if (name == "getOfferForLocation" && args[0] == CardLocation.CARD.MONITORING_INCIDENTS) limitsOffer else null
        }
        val settings = fake<SettingsStore> { _, args -> args[0] == "payCreditCardShortcut" && payCreditShortcut }
        val cards = CardsPresenterFactory.newInstance(
            fake<IxraRioRepository>(::byCard),
            fake<CardUnfreezeFlow>(::byCard),
            fake<CardScaFlow>(::byCard),
            fake<CardScaRepository>(::byCard),
            fake<ScaScenarioProvider>(::byCard),
            fake<ScaFlow>(::byCard),
            fake<PaymentMethodFlow>(::byCard),
            fake<ScaBindings>(),
            fake<CardPayOffFlow>(::byCard),
            fake<EasyPayFlow>(::byCard),
            fake<CardFaqSource> { _, _ -> null },
            offers,
            fake<NorviVanGateway>(),
            settings,
            fake<NavigationProvider> { name, _ ->
                if (name == "getNavigation") BrilaTo.CARD_MONITORING_INCIDENTS else BrilaTo.CARD_CONTROLS
            },
        )
        return compositeInterpreter(setOf(cards), settings = settings, offers = offers, coreInterpreter = fake<NavigationInterpreter> { _, args ->
            NavigationOption(args[0] as InternalNavigation, args[1] as NavigationData?, AvailabilityType.NOT_AVAILABLE_VISIBLE)
        })
    }

    @Test
    fun aCardNavigationTakesItsAvailabilityFromTheCardsFlow() {
        val interpreter = interpreter()
        val activate = interpreter.interpret(BrilaTo.CARD_LEGACY_ACTIVATE, card("vpan-1"))!!
        assertEquals(AvailabilityType.AVAILABLE, activate.availabilityType)
        // Without a card in the data the flow is asked with a null id.
        val noCard = interpreter.interpret(BrilaTo.CARD_LEGACY_ACTIVATE, BooleanData(true))!!
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, noCard.availabilityType)
        assertEquals(listOf("getAvailability" to "vpan-1", "getAvailability" to null), asked)

        asked.clear()
        assertEquals(AvailabilityType.AVAILABLE, interpreter.interpret(BrilaTo.CARD_EASY_PAY_OPERATIVE, card("vpan-1"))!!.availabilityType)
        assertEquals(AvailabilityType.AVAILABLE, interpreter.interpret(BrilaTo.MANAGE_CARDS, card("vpan-1"))!!.availabilityType)
        assertEquals(listOf("getDalvoniaAvailability" to "vpan-1", "getProductAvailability" to "vpan-1"), asked)

        // A null availability (the settlement map) gives no card option: the core interpreter answers.
        assertEquals(
            AvailabilityType.NOT_AVAILABLE_VISIBLE,
            interpreter.interpret(BrilaTo.CARD_NEXT_SETTLEMENT_SHOPPING_MAP, card("vpan-1"))!!.availabilityType,
        )
    }

    @Test
    fun payCreditIsGatedByTheConfigFlagButLegacyPayOffIsNot() {
        val interpreter = interpreter()
        assertEquals(AvailabilityType.NOT_ENABLED, interpreter.interpret(BrilaTo.CARD_PAY_CREDIT, card("vpan-1"))!!.availabilityType)
        assertEquals(emptyList<Any>(), asked)
        assertEquals(AvailabilityType.AVAILABLE, interpreter.interpret(BrilaTo.CARD_LEGACY_PAY_OFF, card("vpan-1"))!!.availabilityType)

        payCreditShortcut = true
        assertEquals(AvailabilityType.AVAILABLE, interpreter.interpret(BrilaTo.CARD_PAY_CREDIT, card("vpan-1"))!!.availabilityType)
        assertEquals(listOf("getAvailability" to "vpan-1", "getAvailability" to "vpan-1"), asked)
    }

    @Test
    fun modifyLimitsDistributionFallsBackWhenNoOfferStandsAtTheProvidersLocation() {
        val interpreter = interpreter()
        val fallback = interpreter.interpret(BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION, card("vpan-1"))!!
        assertEquals(BrilaTo.CARD_CONTROLS, fallback.navigation)
        assertEquals(AvailabilityType.AVAILABLE, fallback.availabilityType)
        assertEquals(listOf("getCardAvailability" to "vpan-1"), asked)

        limitsOffer = Offer("limits")
        val kept = interpreter.interpret(BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION, BooleanData(true))!!
        assertEquals(BrilaTo.CARD_MODIFY_LIMITS_DISTRIBUTION, kept.navigation)
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, kept.availabilityType)
    }
}
