/*
 * Checks CreatePayeeConfirmationUseCase, which searches the saved payees and compares the new
 * alias, ignoring case, and the new account with theirs. It picks a distinct ApiError for each
 * kind of clash, and only when nothing clashes does it return the scenario loaded by
 * ScaScenarioProvider. Each confirm call builds fresh fakes that fail on any method other than the
 * one expected.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.create

import app.core.result.Result2
import app.errors2.ApiError
import app.markers.PayeesRequest
import app.payees2.PayeeAlias
import app.sca.scenario.ScaScenarioProvider
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository

class CreatePayeeConfirmationUseCaseTest {
    /**
     * Its alias "Rent" and its account are what the duplicate cases below collide with.
     */
    private val saved = listOf(
        Beneficiary("1", "Anna", "Rent", BankIdentifierModelType.IBAN, "PL61109010140000071219812874", "Anna",
            CurrencyModel.fromCode("PLN"), isTrusted = false, isBankLogoVisible = false)
    )
    private val scenario = ScaScenarioModel.NoScaValidation()

    private fun confirm(alias: String, account: String) = runBlocking {
        val payees = fake<SendMoneyGarvaRenRepository> { n, _ -> if (n == "searchPayees") Result2.Success(saved) else error(n) }
        val provider = fake<ScaScenarioProvider> { n, _ -> if (n == "loadScenarioForRequest") Result2.Success(scenario) else error(n) }
        val request = object : PayeeAlias {
            override fun getAlias() = alias
            override fun getCode() = account
        }
        CreatePayeeConfirmationUseCase(provider, payees, object : DispatcherProvider {})
            .prepare(CreatePayeeConfirmationUseCase.Input(request, object : PayeesRequest {})).single()
    }

    @Test
    fun newPayeeLoadsTheScenario() {
        // Neither the alias nor the account matches the saved payee, so the provider's scenario
        // comes back.
        assertEquals(Result2.Success(scenario), confirm("Gym", "PL10105000997603123456789123"))
    }

    @Test
    fun duplicatesAreRejectedByKind() {
        // Alias and account both match, giving ExpiredSessionError; the next two lines isolate
        // each half, alias only giving OfflineError and account only giving MaintenanceError.
        assertEquals(Result2.Failure(ApiError.ExpiredSessionError), confirm("RENT", "PL61109010140000071219812874"))
        assertEquals(Result2.Failure(ApiError.OfflineError), confirm("rent", "PL10105000997603123456789123"))
        assertEquals(Result2.Failure(ApiError.MaintenanceError), confirm("Gym", "PL61109010140000071219812874"))
    }
}
