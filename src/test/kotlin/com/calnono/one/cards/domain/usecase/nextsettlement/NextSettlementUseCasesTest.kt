/*
 * Builds GetCardNextSettlementDetailUseCase through its factory from three javax.inject Providers
 * and checks the single result for one card. The FAQ source fake answers only getLink, the
 * limit-options source answers only getLimitOptions, and the dispatchers come from
 * UnconfinedIoDispatchers. Any other member name makes a fake throw, so an unexpected call fails
 * the test.
 */
package com.calnono.one.cards.domain.usecase.nextsettlement

import app.card.faq.CardFaqSource
import app.cards.model.DebitCardModel
import app.core.result.Result2
import cardoptions.CardOptionKind
import cardoptions.CardOptions
import cardoptions.CardOptionsSource
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A card's next settlement, the detail built by its factory over the next-settlement source: it offers the card's limit
 * options of every section (the hidden third section included) and no data.
 */
class NextSettlementUseCasesTest {

    private val card = DebitCardModel("card-1", null, "1111", null, null, null, CardState.values()[0])
    /**
     * A Provider builds a new fake each time get is called, and only when something calls it.
     */
    private val source = Provider {
        fake<CardFaqSource> { name, _ ->
            when (name) {
                "getLink" -> fake<com.dorrebex.android.actions.SharedDataInterface>()
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theDetailOffersTheLimitOptionsOfEverySection() = runBlocking {
        val first = NavigationOption(CoreNavigation.OPEN_OFFER, availabilityType = AvailabilityType.AVAILABLE)
        // hidden is marked AVAILABLE, so its place in the output comes from its section alone.
        val hidden = NavigationOption(CoreNavigation.RELOAD, availabilityType = AvailabilityType.AVAILABLE)
        val options = CardOptions(mapOf(CardOptionKind.CardOptionOne to listOf(first), CardOptionKind.CardOptionThree to listOf(hidden)))
        val limits = Provider { fake<CardOptionsSource> { name, _ -> if (name == "getLimitOptions") options else error(name) } }

        // The options are flattened in section order, so section one's first comes before section
        // three's hidden.
        assertEquals(
            Result2.Success(GetCardNextSettlementDetailUseCase.Output(null, listOf(first, hidden))),
            GetCardNextSettlementDetailUseCaseFactory.create(source, limits, dispatchers).get().prepare(card).single()
        )
    }
}
