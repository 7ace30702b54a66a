package com.calnono.one.cards.domain.usecase.operative.payoff

import account.selected.SelectedOperativeAccountDataSource
import account.selected.SelectedOperativeAccountRepository
import app.cache2.MapCacheStore
import app.core.result.Result2
import app.operative.CardPayOffFlow
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.contract.SelectedOperativeQuavaVioRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import payoff.model.PayOffError
import quavavio.SelectedOperativeQuavaVioCache
import quavavio.SelectedOperativeQuavaVioRepositoryImpl

/**
 * Paying off a card, each step built by its factory: the chosen paying account replaces a saving product chosen
 * before (both kept in the app's cache store), the summary and the signing scenarios come from the pay-off operative
 * for the amount or input given, and the account list always answers that there are not enough products.
 */
class CardPayOffStepsTest {

    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theChosenAccountReplacesAChosenSavingProduct() = runBlocking {
        val store = MapCacheStore()
        val accounts = SelectedOperativeAccountDataSource(store)
        val savings = SelectedOperativeQuavaVioCache(store)
        savings.save(CustomIdentifiable("saving-4"))

        SetSelectedAccountPayOffUseCaseFactory.create(
            Provider { SelectedOperativeAccountRepository(accounts) },
            Provider<SelectedOperativeQuavaVioRepository> { SelectedOperativeQuavaVioRepositoryImpl(savings) },
            dispatchers
        ).get().prepare(CustomIdentifiable("acc-9")).toList()

        assertEquals("acc-9", accounts.getSelectedAccountId())
        assertNull(savings.get())
    }

    @Test
    fun theScenariosComeFromTheOperativeAndTheAccountListHasNotEnoughProducts() = runBlocking {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val scenario = ScaScenarioModel.SignatureSca(SignatureScaModel(4, listOf(1, 2, 3, 4)))
        val operative = Provider {
            fake<CardPayOffFlow> { name, args ->
                calls += name to args.toList()
                when (name) {
                    "getPayOffScenario", "getScenarioForPayOff" -> Result2.Success(scenario)
                    "getPayOffSummary" -> Result2.Failure(PayOffError.RelatedAccountNotFound)
                    "getPayOffAccount" -> null
                    else -> error(name)
                }
            }
        }
        val amount = AmountModel(BigDecimal("250.00"))
        val input = GetScaScenarioModelCardPayOffUseCase.PayOffInput.PayOffInputVariantB(amount)

        assertEquals(listOf(Result2.Success(scenario)), ConfirmCardPayOffOapUseCaseFactory.create(operative, dispatchers).get().prepare(amount).toList())
        assertEquals(listOf(Result2.Success(scenario)), GetScaScenarioModelCardPayOffUseCaseFactory.create(operative, dispatchers).get().prepare(input).toList())
        assertEquals(listOf(Result2.Failure(PayOffError.RelatedAccountNotFound)), GetCardPayOffDataUseCaseFactory.create(operative, dispatchers).get().prepare(Unit).toList())
        assertEquals(listOf(Result2.Failure(PayOffError.NotEnoughProducts)), GetAccountsPayOffUseCaseFactory.create(operative, dispatchers).get().prepare(Unit).toList())
        assertEquals(
            listOf("getPayOffScenario" to listOf<Any?>(amount), "getScenarioForPayOff" to listOf<Any?>(input), "getPayOffSummary" to emptyList(), "getPayOffAccount" to emptyList()),
            calls
        )
    }
}
