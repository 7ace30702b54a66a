package com.calnono.one.loans.domain.usecase.operative.dalrotor

import app.amortization2.ScaResult
import app.core.result.Result2
import app.loan2.LoanOperativeModel
import app.loans.signature.ConfirmRequest
import app.loans.signature.DalroTorSignatureRequest
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.provider.ScaRequestProvider

/**
 * An early loan repayment, each step built by its factory over the SCA request provider: the loan starts the set-up,
 * the amount and the kind of reduction are pre-validated and then confirmed for the signature positions, and the
 * signed request is validated; each step hands on the provider's answer, a service error included.
 */
class DalroTorStepsTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val refused = ScaResult.ServiceError("closed")
    private val signature = SignatureScaModel(3, listOf(2, 4, 6))
    private val provider = Provider {
        fake<ScaRequestProvider> { name, args ->
            calls += name to args.toList()
            when (name) {
                "loanRequestScenario", "defaultRequestScenario", "scaScenarioRequest" -> Result2.Failure(refused)
                "signatureRequestScenario" -> Result2.Success(signature)
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun eachStepHandsOnTheProvidersAnswer() = runBlocking {
        val loan = LoanOperativeModel("Car", "L-2", null, "C-2", AmountModel(BigDecimal("8000")), false)
        val request = ConfirmRequest(AmortizationTypeModel.DECREASE_FEE, BigDecimal("500"))
        val signed = DalroTorSignatureRequest(listOf("x", "y", "z"), listOf(2, 4, 6), AmortizationTypeModel.DECREASE_FEE, BigDecimal("500"))

        assertEquals(listOf(Result2.Failure(refused)), SetUpDalroTorUseCaseFactory.create(provider, dispatchers).get().prepare(SetUpDalroTorUseCase.Input(loan)).toList())
        assertEquals(listOf(Result2.Failure(refused)), PreConfirmDalroTorUseCaseFactory.create(provider, dispatchers).get().prepare(PreConfirmDalroTorUseCase.Input(request)).toList())
        assertEquals(listOf(Result2.Success(signature)), ConfirmDalroTorUseCaseFactory.create(provider, dispatchers).get().prepare(ConfirmDalroTorUseCase.Input(request)).toList())
        assertEquals(
            listOf(Result2.Failure(refused)),
            ValidateSignatureDalroTorUseCaseFactory.create(provider, dispatchers).get().prepare(ValidateSignatureDalroTorUseCase.Input(signed)).toList()
        )
        assertEquals(
            listOf(
                "loanRequestScenario" to listOf<Any?>(loan), "defaultRequestScenario" to listOf<Any?>(request),
                "signatureRequestScenario" to listOf<Any?>(request), "scaScenarioRequest" to listOf<Any?>(signed)
            ),
            calls
        )
    }
}
