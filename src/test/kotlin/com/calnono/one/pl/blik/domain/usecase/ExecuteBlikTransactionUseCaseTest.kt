/*
 * Checks how a BLIK transaction is submitted before login. The use case gets a real
 * BlikCustomerContextHandlerImpl whose session reports NOT_LOGGED, so it takes the before-login
 * path: it fetches the label and then submits the transaction with it. The fake service records
 * each call as its name followed by every argument except the first.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import blik2.AliasOutcome
import blik2.PollState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecuteBlikTransactionUseCaseTest {

    /**
     * A fixed purchase of 10 used in both cases.
     */
    private val transaction = BlikRegularTransactionModel(
        1, BigDecimal.TEN, "t", BlikTransactionTypeModel.PURCHASES, "Warszawa", null, null, "", Date(0), Date(0),
        "", "", "", "", BlikTransactionModel.TrustedEntity.NONE, "Shop"
    )

    private fun execute(labels: Result2<String, AliasOutcome>, calls: MutableList<Any?>) = runBlocking {
        val api = fake<BlikApiService> { name, args ->
            calls.add(listOf(name) + args.drop(1))
            when (name) {
                "fetchLabelOptions" -> labels
                "submitTransactionForLogin" -> Result2.Success(Unit)
                else -> error(name)
            }
        }
        // The context provider fake gets no lambda. Only the NOT_LOGGED session is configured.
        val beforeLogin = BlikCustomerContextHandlerImpl(fake<SessionStateHolder> { _, _ -> LoginState.NOT_LOGGED }, fake<CustomerContextProvider>())
        ExecuteBlikTransactionUseCase(api, UnconfinedIoDispatchers, beforeLogin)
            .prepare(ExecuteBlikTransactionUseCase.Input(transaction)).single()
    }

    @Test
    fun `before login the transaction is submitted with the fetched label, and a failed label fetch submits nothing`() {
        val calls = mutableListOf<Any?>()
        assertEquals(Result2.Success(Unit), execute(Result2.Success("label-7"), calls))
        // The label "label-7" from the lookup is expected to reach the submit call.
        assertEquals(listOf(listOf("fetchLabelOptions"), listOf("submitTransactionForLogin", "label-7")), calls)

        calls.clear()
        // A failed label fetch is expected to end as Loading, and the submit is never called.
        assertEquals(Result2.Failure(PollState.Loading), execute(Result2.Failure(AliasOutcome.Unspecified), calls))
        assertEquals(listOf(listOf("fetchLabelOptions")), calls)
    }
}
