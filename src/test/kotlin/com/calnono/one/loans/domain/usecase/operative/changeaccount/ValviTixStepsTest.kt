package com.calnono.one.loans.domain.usecase.operative.changeaccount

import app.core.result.Result2
import app.loan2.LoanOperativeModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import loan.model.LoanAccountModel
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.changeaccount.ScaResult
import sca.provider.ScaScenarioProvider
import signature.request.ValviTixSignatureRequest

/**
 * Changing a loan's repayment account, each step built by its factory over the SCA scenario provider: the loan starts
 * the set-up, the chosen account is pre-confirmed, the signature positions are asked for and the signed request is
 * validated; each step hands on the provider's answer, a cancellation included.
 */
class ValviTixStepsTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val loan = LoanOperativeModel("Home", "L-1", "Mortgage", "C-9", AmountModel(BigDecimal("1200")), false)
    private val account = LoanAccountModel(true, IbanModel("PL", "61"), AmountModel(BigDecimal("50")), "Daily", "Current account", "A-3", "C-3")
    private val signature = SignatureScaModel(4, listOf(1, 3, 5, 7))
    private val provider = Provider {
        fake<ScaScenarioProvider> { name, args ->
            calls += name to args.toList()
            when (name) {
                "loanScenario" -> Result2.Failure(ScaResult.ScaCancelled)
                "accountScenario" -> Result2.Success("op-77")
                "signatureScenario" -> Result2.Success(signature)
                "scaScenario" -> Result2.Failure(ScaResult.ScaCancelled)
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun eachStepHandsOnTheProvidersAnswer() = runBlocking {
        val signed = ValviTixSignatureRequest(listOf("a", "b", "c", "d"), listOf(1, 3, 5, 7), account)

        assertEquals(listOf(Result2.Failure(ScaResult.ScaCancelled)), SetUpValviTixUseCaseFactory.create(provider, dispatchers).get().prepare(SetUpValviTixUseCase.Input(loan)).toList())
        assertEquals(listOf(Result2.Success("op-77")), PreConfirmValviTixUseCaseFactory.create(provider, dispatchers).get().prepare(PreConfirmValviTixUseCase.Input(account)).toList())
        assertEquals(listOf(Result2.Success(signature)), ConfirmValviTixUseCaseFactory.create(provider, dispatchers).get().prepare(Unit).toList())
        assertEquals(
            listOf(Result2.Failure(ScaResult.ScaCancelled)),
            ValidateSignatureValviTixUseCaseFactory.create(provider, dispatchers).get().prepare(ValidateSignatureValviTixUseCase.Input(signed)).toList()
        )
        assertEquals(
            listOf("loanScenario" to listOf<Any?>(loan), "accountScenario" to listOf<Any?>(account), "signatureScenario" to emptyList(), "scaScenario" to listOf<Any?>(signed)),
            calls
        )
    }
}
