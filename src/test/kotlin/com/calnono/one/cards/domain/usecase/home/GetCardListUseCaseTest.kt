/*
 * Checks GetCardListUseCase in two product contexts, using a real SelectedCardRepository over an
 * in-memory MapCacheStore so the stored selection can be read back afterwards. In MY_BUSINESS the
 * list comes from CardListSource.getCards, and in DEFAULT it comes from the repository's operative
 * cards. The interpreter reports a navigation as available only for biz-1, which matches the
 * wrappers' flags: both are on for the business card and off for the personal one. Afterwards the
 * selection id is checked.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cache2.CacheStore
import app.cache2.MapCacheStore
import app.cards.model.CardModelWrapper
import app.cards.model.DebitCardModel
import app.cardselection.SelectedCardRepository
import app.cardselection.SelectedCardStorage
import app.navigation23.NavigationInterpreter
import app.operative.CardUnfreezeFlow
import app.operative.ScaFlow
import cards.availability.CardAvailability
import cards.operative2.CardListSource
import cards.operative2.IxraRioRepository
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import ixrario.SelectedIxraRioDataSource
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCardListUseCaseTest {

    private val business = DebitCardModel("biz-1", null, "1111", null, null, null, CardState.ISSUED)
    private val personal = DebitCardModel("own-1", null, "2222", null, null, null, CardState.ACTIVE)
    /**
     * JUnit creates a new test-class instance for each test, so the cache and selection written in
     * one test never reach the other.
     */
    private val cache = MapCacheStore()
    private val selection = SelectedCardRepository(SelectedCardStorage(
        cache,
        SelectedIxraRioDataSource(fake<CacheStore> { _, _ -> Unit })
    ))

    private fun list(context: ProductContext.Type) = runBlocking {
        val interpreter = object : NavigationInterpreter {
            // The cast expects every interpreted navigation to carry IdentifiableData; any other
            // data would throw ClassCastException.
            override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) = NavigationOption(navigation,
                availabilityType = if ((navigationData as IdentifiableData).identifiable.id == "biz-1") AvailabilityType.AVAILABLE else AvailabilityType.NOT_AVAILABLE_HIDDEN)
        }
        GetCardListUseCase(
            fake<IxraRioRepository> { n, _ -> when (n) { "getOperativeCards" -> listOf(personal); "getSelectedCard", "getSelectedCard\$default" -> personal; else -> error(n) } },
            object : DispatcherProvider {}, selection, interpreter,
            CardAvailability.CardAvailabilityImpl(fake<ScaFlow>(), fake<CardUnfreezeFlow>()),
            ProductContext.DefaultProductContext().apply { type = context },
            fake<CardFilterSettings>(),
            fake<CardListSource> { n, _ -> if (n == "getCards") listOf(business) else error(n) }
        ).prepare(Unit).single()
    }

    @Test
    fun theBusinessContextListsBusinessCardsWithTheirTagsAndSeedsTheSelection() {
        val output = list(ProductContext.Type.MY_BUSINESS)
        assertEquals(listOf(CardModelWrapper(business, isEnabledStatusTag = true, isEnabledCvvPan = true)), output.getCardModelWrapperList())
        // The selection was empty, so it is filled from the selected card own-1, not from the
        // business card that was listed.
        assertEquals("own-1", selection.getId())
    }

    @Test
    fun anExistingSelectionIsKeptForTheOperativeCards() {
        // Putting a value straight into the cache under CARD_SELECTION_KEY stands for a selection
        // stored earlier; the expected id shows it is not replaced by own-1.
        cache.entries["CARD_SELECTION_KEY"] = "other-9"
        assertEquals(listOf(CardModelWrapper(personal, isEnabledStatusTag = false, isEnabledCvvPan = false)), list(ProductContext.Type.DEFAULT).getCardModelWrapperList())
        assertEquals("other-9", selection.getId())
    }
}
