/*
 * Checks which scenario ConfirmBlikTransactionUseCase starts for each customer context, with
 * FixedBlikCustomerContext fixing the context. The proxy service records every call, returns the
 * given label result and fails every scenario start with PollState.Failed. The recorded calls
 * therefore show which start was chosen and whether a label lookup came first.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.FixedBlikCustomerContext
import app.core.result.Result2
import blik2.AliasOutcome
import blik2.BlikConfirmationModel
import blik2.PollState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfirmBlikTransactionUseCaseTest {

    /**
     * Amount, shop id and date of the confirmation under test; the same value is used in every
     * case.
     */
    private val confirmation = BlikConfirmationModel(BigDecimal("12.50"), "shop-1", Date(0))

    private val dispatchers = UnconfinedIoDispatchers

    /** Answers the label lookup as given; each scenario start fails with Failed and is recorded. */
    private fun service(labels: Result2<String, AliasOutcome>, calls: MutableList<String>): BlikApiService =
        Proxy.newProxyInstance(BlikApiService::class.java.classLoader, arrayOf(BlikApiService::class.java)) { _, method, args ->
            calls += method.name + (args?.drop(1)?.takeIf { it.isNotEmpty() }?.joinToString(prefix = "(", postfix = ")") ?: "")
            // Any other method throws UnsupportedOperationException, so a test fails if the use
            // case calls something unexpected.
            when (method.name) {
                "fetchLabelOptions" -> labels
                "startScaScenario", "startScaScenarioForLogin", "startScaScenarioSimple" -> Result2.Failure(PollState.Failed)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as BlikApiService

    private fun confirm(context: BlikCustomerContextModel, labels: Result2<String, AliasOutcome>, calls: MutableList<String>) =
        runBlocking {
            ConfirmBlikTransactionUseCase(service(labels, calls), dispatchers, FixedBlikCustomerContext(context))
                .prepare(ConfirmBlikTransactionUseCase.Input(confirmation)).single()
        }

    @Test
    fun beforeLoginAFailedLabelLookupIsTheGenericLoadingStateAndStartsNoScenario() {
        val calls = mutableListOf<String>()
        // Before login, a failed lookup is expected to come out as Loading, not as the lookup's
        // own failure, and no scenario is started.
        assertEquals(
            Result2.Failure(PollState.Loading),
            confirm(BlikCustomerContextModel.BEFORE_LOGIN, Result2.Failure(AliasOutcome.Unspecified), calls)
        )
        assertEquals(listOf("fetchLabelOptions"), calls)

        calls.clear()
        // With a label, the for-login start receives it, and that start's Failed answer is passed
        // on unchanged.
        assertEquals(
            Result2.Failure(PollState.Failed),
            confirm(BlikCustomerContextModel.BEFORE_LOGIN, Result2.Success("login-1"), calls)
        )
        assertEquals(listOf("fetchLabelOptions", "startScaScenarioForLogin(login-1)"), calls)
    }

    @Test
    fun regularAndSmeCustomersStartTheirScenarioWithoutALookup() {
        val calls = mutableListOf<String>()
        // The results are ignored; only the calls matter. REGULAR uses startScaScenario and SME
        // uses startScaScenarioSimple, and neither looks up a label.
        confirm(BlikCustomerContextModel.REGULAR, Result2.Success("unused"), calls)
        confirm(BlikCustomerContextModel.SME, Result2.Success("unused"), calls)
        assertEquals(listOf("startScaScenario", "startScaScenarioSimple"), calls)
    }
}
