package com.calnono.one.cards.domain.usecase.nextsettlement

import app.card.faq.CardFaqSource
import app.cards.model.DebitCardModel
import app.cards.model2.AssociatedCardsDataModel
import app.core.result.Result2
import cardoptions.CardOptionKind
import cardoptions.CardOptions
import cardoptions.CardOptionsSource
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.faq.FaqModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A card's next settlement, each step built by its factory over the next-settlement source: the selected card comes
 * with its contract's description, the detail offers the card's limit options of every section (the hidden third
 * section included) and no data, the associated cards are read for the card and extract asked for, and the FAQs are
 * read as they are.
 */
class NextSettlementUseCasesTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val card = DebitCardModel("card-1", null, "1111", null, null, null, CardState.values()[0])
    private val associated = listOf(AssociatedCardsDataModel(card, "PK-1", true, emptyList()))
    private val faqs = listOf(FaqModel("f1", "When is it settled?", "On the 5th"))
    private val source = Provider {
        fake<CardFaqSource> { name, args ->
            calls += name to args.toList()
            when (name) {
                "getDescription" -> "Contract 0042"
                "getLink" -> fake<com.dorrebex.android.actions.SharedDataInterface>()
                "loadItems" -> associated
                "getFaqs" -> faqs
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theSelectedCardComesWithItsContractDescription() = runBlocking {
        val cards = Provider { fake<IxraRioRepository> { name, _ -> if (name.startsWith("getSelectedCard")) card else error(name) } }

        assertEquals(card to "Contract 0042", GetSelectedCardWithContractUseCaseFactory.create(source, cards, dispatchers).get().prepare(Unit).single())
        assertEquals(listOf("getDescription" to listOf<Any?>(card)), calls)
    }

    @Test
    fun theDetailOffersTheLimitOptionsOfEverySection() = runBlocking {
        val first = NavigationOption(CoreNavigation.OPEN_OFFER, availabilityType = AvailabilityType.AVAILABLE)
        val hidden = NavigationOption(CoreNavigation.RELOAD, availabilityType = AvailabilityType.AVAILABLE)
        val options = CardOptions(mapOf(CardOptionKind.CardOptionOne to listOf(first), CardOptionKind.CardOptionThree to listOf(hidden)))
        val limits = Provider { fake<CardOptionsSource> { name, _ -> if (name == "getLimitOptions") options else error(name) } }

        assertEquals(
            Result2.Success(GetCardNextSettlementDetailUseCase.Output(null, listOf(first, hidden))),
            GetCardNextSettlementDetailUseCaseFactory.create(source, limits, dispatchers).get().prepare(card).single()
        )
    }

    @Test
    fun associatedCardsAreReadForTheExtractAndTheFaqsAsTheyAre() = runBlocking {
        assertEquals(associated, GetCardNextSettlementAssociatedUseCaseFactory.create(source, dispatchers).get().prepare(GetCardNextSettlementAssociatedUseCase.Input(card, 2)).single())
        assertEquals(faqs, GetCardNextSettlementFaqsUseCaseFactory.create(source, dispatchers).get().prepare(Unit).single())
        assertEquals(listOf("loadItems" to listOf<Any?>(card, 2), "getFaqs" to emptyList()), calls)
    }
}
