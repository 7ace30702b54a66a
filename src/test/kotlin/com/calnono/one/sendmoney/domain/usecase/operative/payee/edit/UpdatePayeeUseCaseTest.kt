package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import app.core.result.Result2
import app.errors2.ApiError
import app.markers.PayeesRequest
import app.payees2.PayeeAliasSource
import app.sendmoney.model.BankDetailsModel
import app.sendmoney.model.TransferBeneficiary
import beneficiary.Beneficiary
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sca.ScaScenarioGateway
import sendmoney.home.SendMoneyGarvaRenRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal

class UpdatePayeeUseCaseTest {
    private val rentAccount = "PL61109010140000071219812874"
    private val saved = listOf(
        Beneficiary("1", "Anna", "Rent", BankIdentifierModelType.IBAN, rentAccount, "Anna",
            CurrencyModel.fromCode("PLN"), isTrusted = false, isBankLogoVisible = false),
        Beneficiary("2", "Jan", "Gym", BankIdentifierModelType.IBAN, "PL10105000997603123456789123", "Jan",
            CurrencyModel.fromCode("PLN"), isTrusted = false, isBankLogoVisible = false)
    )
    private val edited = TransferBeneficiary("Rent", "Anna", rentAccount, "1", AmountModel(BigDecimal.ONE), "PL",
        BankIdentifierModelType.IBAN, BankDetailsModel(), isSepa = true, isTrusted = false, isBankLogoVisible = false)
    private val scenario = ScaScenarioModel.NoScaValidation()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun update(alias: String, account: String) = runBlocking {
        val payees = fake<SendMoneyGarvaRenRepository> { if (it == "searchPayees") Result2.Success(saved) else error(it) }
        val gateway = fake<ScaScenarioGateway> { if (it == "fetchScenarioForChallenge") Result2.Success(scenario) else error(it) }
        val request = object : PayeeAliasSource {
            override fun getAlias() = alias
            override fun getCode() = account
        }
        UpdatePayeeUseCase(gateway, payees, object : DispatcherProvider {})
            .prepare(UpdatePayeeUseCase.Input(request, object : PayeesRequest {}, edited)).single()
    }

    @Test
    fun renamingAPayeeKeepsItsOwnAccount() {
        assertEquals(Result2.Success(scenario), update("Flat", rentAccount))
    }

    @Test
    fun anotherPayeesAccountOrAliasIsRejected() {
        assertEquals(Result2.Failure(ApiError.MaintenanceError), update("Rent", "PL10105000997603123456789123"))
        assertEquals(Result2.Failure(ApiError.OfflineError), update("gym", rentAccount))
    }
}
