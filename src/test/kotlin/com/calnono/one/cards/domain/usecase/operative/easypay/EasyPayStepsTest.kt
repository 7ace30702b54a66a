package com.calnono.one.cards.domain.usecase.operative.easypay

import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import easypay.model.EasyPayAmortizationModel
import easypay.model.EasyPayError
import java.math.BigDecimal
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Splitting a card purchase into fees, each step built by its factory over the easy-pay operative: the fee card is
 * set up, the amortization plan and the simulation are asked for the chosen number of fees, and that number is
 * confirmed; each step hands on the operative's answer, a refusal included.
 */
class EasyPayStepsTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val refused = EasyPayError.SetUpError("already split")
    private val plan = listOf(
        EasyPayAmortizationModel(Date(0), AmountModel(BigDecimal("1")), AmountModel(BigDecimal("34")), AmountModel(BigDecimal("33")), AmountModel(BigDecimal("66")))
    )
    private val operative = Provider {
        fake<EasyPayFlow> { name, args ->
            calls += name to args.toList()
            when (name) {
                "getFeeScenario" -> Result2.Success(plan)
                "getFeeCardDetails", "getEasyPayScenario" -> Result2.Failure(refused)
                "confirmEasyPay" -> Result2.Success(Unit)
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun eachStepHandsOnTheOperativesAnswerForTheChosenFees() = runBlocking {
        assertEquals(listOf(Result2.Failure(refused)), GetSetUpEasyPayUseCaseFactory.create(operative, dispatchers).get().prepare(Unit).toList())
        assertEquals(listOf(Result2.Success(plan)), GetAmortizationsEasyPayUseCaseFactory.create(operative, dispatchers).get().prepare(3).toList())
        assertEquals(listOf(Result2.Failure(refused)), GetSimulationEasyPayUseCaseFactory.create(operative, dispatchers).get().prepare(3).toList())
        assertEquals(listOf(Result2.Success(Unit)), ValidateEasyPayUseCaseFactory.create(operative, dispatchers).get().prepare(3).toList())
        assertEquals(
            listOf("getFeeCardDetails" to emptyList(), "getFeeScenario" to listOf<Any?>(3), "getEasyPayScenario" to listOf<Any?>(3), "confirmEasyPay" to listOf<Any?>(3)),
            calls
        )
    }
}
