/*
 * Checks UpdatePayeeUseCase, which compares the edited alias, ignoring case, and the edited
 * account with the saved payees before fetching a scenario through ScaScenarioGateway. The payee
 * being edited does not clash with itself, so keeping its own account or alias passes. Taking
 * another payee's account gives MaintenanceError, and taking another payee's alias gives
 * OfflineError.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.payee.edit

import app.core.result.Result2
import app.errors2.ApiError
import app.markers.PayeesRequest
import app.payees2.PayeeAliasSource
import app.sendmoney.model.BankDetailsModel
import app.sendmoney.model.TransferBeneficiary
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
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
import java.math.BigDecimal

class UpdatePayeeUseCaseTest {
    private val rentAccount = "PL61109010140000071219812874"
    private val saved = listOf(
        Beneficiary("1", "Anna", "Rent", BankIdentifierModelType.IBAN, rentAccount, "Anna",
            CurrencyModel.fromCode("PLN"), isTrusted = false, isBankLogoVisible = false),
        Beneficiary("2", "Jan", "Gym", BankIdentifierModelType.IBAN, "PL10105000997603123456789123", "Jan",
            CurrencyModel.fromCode("PLN"), isTrusted = false, isBankLogoVisible = false)
    )
    /**
     * Carries the same alias and account as the first saved payee, along with the value "1" that
     * is that payee's id.
     */
    private val edited = TransferBeneficiary("Rent", "Anna", rentAccount, "1", AmountModel(BigDecimal.ONE), "PL",
        BankIdentifierModelType.IBAN, BankDetailsModel(), isSepa = true, isTrusted = false, isBankLogoVisible = false)
    private val scenario = ScaScenarioModel.NoScaValidation()

    private fun update(alias: String, account: String) = runBlocking {
        val payees = fake<SendMoneyGarvaRenRepository> { n, _ -> if (n == "searchPayees") Result2.Success(saved) else error(n) }
        val gateway = fake<ScaScenarioGateway> { n, _ -> if (n == "fetchScenarioForChallenge") Result2.Success(scenario) else error(n) }
        val request = object : PayeeAliasSource {
            override fun getAlias() = alias
            override fun getCode() = account
        }
        UpdatePayeeUseCase(gateway, payees, object : DispatcherProvider {})
            .prepare(UpdatePayeeUseCase.Input(request, object : PayeesRequest {}, edited)).single()
    }

    @Test
    fun renamingAPayeeKeepsItsOwnAccount() {
        // The account belongs to the edited payee itself and "Flat" is no payee's alias, so no
        // clash is found and the gateway's scenario comes back.
        assertEquals(Result2.Success(scenario), update("Flat", rentAccount))
    }

    @Test
    fun anotherPayeesAccountOrAliasIsRejected() {
        // "Rent" is the edited payee's own alias, so only the account, which belongs to the second
        // payee, clashes.
        assertEquals(Result2.Failure(ApiError.MaintenanceError), update("Rent", "PL10105000997603123456789123"))
        // "gym" matches the second payee's "Gym" ignoring case, while the account is the edited
        // payee's own.
        assertEquals(Result2.Failure(ApiError.OfflineError), update("gym", rentAccount))
    }
}
