/*
 * Checks that GetCardModelUseCase keeps a prepaid card's availableAmount as given, instead of
 * taking it from the repository's card balance or from the spent amount. The card has 30 spent and
 * 70 available while getCardBalance returns -50, and the output must still carry 70 euros. The
 * callbacks, the availability and the interpreter are minimal stubs.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import app.cards.model.PrepaidCardModel
import app.navigation23.NavigationInterpreter
import cards.availability.CardAvailability
import cards.operative2.IxraRioRepository
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.domain.usecase.detail.CardCallbacks
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.observer.ObserverDispatcher
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class GetCardModelUseCaseTest {

    @Test
    fun prepaidCardKeepsItsAvailableAmountApartFromTheSpentAmount() {
        fun euros(value: String) = AmountModel(BigDecimal(value), CurrencyModel.EURO)
        val card = PrepaidCardModel(
            "card-1", "Travel", "5400 **** 1234", null, null, null, CardState.ACTIVE,
            spentAmount = euros("30"), availableAmount = euros("70")
        )
        val repository = fake<IxraRioRepository> { n, _ ->
            when (n) {
                "getSelectedCard" -> card
                "getCardBalance" -> BigDecimal("-50")
                else -> error(n)
            }
        }
        val callbacks = object : CardCallbacks {
            override val filter: ((Any?) -> Boolean)? = null
            // handle throws, so the test fails if the use case routes data through the callbacks
            // before the first value is emitted.
            override suspend fun handle(data: Any?, action: (suspend () -> Unit)?) = error("not handled")
        }
        val availability = object : CardAvailability {
            // Both repositories throw when read, so only isPendingActive can be used, and it
            // reports the card as not pending.
            override val cardRepository get() = error("unused")
            override val availabilityRepository get() = error("unused")
            override fun isPendingActive(cardId: String) = false
        }
        val useCase = GetCardModelUseCase(
            ObserverDispatcher(), repository, callbacks,
            object : NavigationInterpreter { override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? = null }, availability, object : DispatcherProvider {}
        )

        // first() takes the first emission and cancels the flow, so later emissions are not
        // checked.
        val output: CardModel = runBlocking { useCase.prepare(Unit).first() }.cardModel

        assertEquals(euros("70"), (output as PrepaidCardModel).availableAmount)
    }
}
