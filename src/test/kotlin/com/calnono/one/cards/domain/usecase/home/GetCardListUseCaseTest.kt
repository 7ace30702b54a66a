package com.calnono.one.cards.domain.usecase.home

import app.cache2.CacheStore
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
import java.lang.reflect.Proxy

class GetCardListUseCaseTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val business = DebitCardModel("biz-1", null, "1111", null, null, null, CardState.ISSUED)
    private val personal = DebitCardModel("own-1", null, "2222", null, null, null, CardState.ACTIVE)
    private val cache = mutableMapOf<String?, Any?>()
    private val selection = SelectedCardRepository(SelectedCardStorage(
        proxy<CacheStore> { n, a -> when (n) { "load" -> cache[a!![1] as String?]; "put" -> { cache[a!![3] as String?] = a[0]; Unit }; else -> Unit } },
        SelectedIxraRioDataSource(proxy<CacheStore> { _, _ -> Unit })
    ))

    private fun list(context: ProductContext.Type) = runBlocking {
        val interpreter = object : NavigationInterpreter {
            override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) = NavigationOption(navigation,
                availabilityType = if ((navigationData as IdentifiableData).identifiable.id == "biz-1") AvailabilityType.AVAILABLE else AvailabilityType.NOT_AVAILABLE_HIDDEN)
        }
        GetCardListUseCase(
            proxy<IxraRioRepository> { n, _ -> when (n) { "getOperativeCards" -> listOf(personal); "getSelectedCard", "getSelectedCard\$default" -> personal; else -> error(n) } },
            object : DispatcherProvider {}, selection, interpreter,
            CardAvailability.CardAvailabilityImpl(proxy<ScaFlow> { n, _ -> error(n) }, proxy<CardUnfreezeFlow> { n, _ -> error(n) }),
            ProductContext.DefaultProductContext().apply { type = context },
            proxy<CardFilterSettings> { n, _ -> error(n) },
            proxy<CardListSource> { n, _ -> if (n == "getCards") listOf(business) else error(n) }
        ).prepare(Unit).single()
    }

    @Test
    fun theBusinessContextListsBusinessCardsWithTheirTagsAndSeedsTheSelection() {
        val output = list(ProductContext.Type.MY_BUSINESS)
        assertEquals(listOf(CardModelWrapper(business, isEnabledStatusTag = true, isEnabledCvvPan = true)), output.getCardModelWrapperList())
        assertEquals("own-1", selection.getId())
    }

    @Test
    fun anExistingSelectionIsKeptForTheOperativeCards() {
        cache["CARD_SELECTION_KEY"] = "other-9"
        assertEquals(listOf(CardModelWrapper(personal, isEnabledStatusTag = false, isEnabledCvvPan = false)), list(ProductContext.Type.DEFAULT).getCardModelWrapperList())
        assertEquals("other-9", selection.getId())
    }
}
