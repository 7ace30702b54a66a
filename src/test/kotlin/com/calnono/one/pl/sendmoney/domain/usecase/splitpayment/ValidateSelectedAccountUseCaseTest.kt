/*
 * Checks which accounts the split-payment flow accepts as the selected account. The port logs
 * every call as its name followed by its arguments. It answers only the tax-office account list
 * and the internal owner lookup, and throws on any other method, so a test also fails if another
 * method is called. prepare() takes the account number, and the flow's single value is the
 * validation result.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.BranchModel
import app.sendmoney.models.SendMoneyAccount
import app.sendmoney.models.SplitPaymentInternalBankAccountOwnerModel
import app.sendmoney.models.ValidationResult
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidateSelectedAccountUseCaseTest {
    /**
     * JUnit creates a new instance for each test, so this log starts empty in every test and
     * first() is that test's first port call.
     */
    private val queries = mutableListOf<List<Any?>>()

    /**
     * The tax-office list stays empty unless a test passes one.
     */
    private fun validate(account: SplitPaymentInternalBankAccountOwnerModel, taxOfficeAccounts: List<SendMoneyAccount> = emptyList()) =
        runBlocking {
            val port = fake<TransferPort> { n, a ->
                queries += listOf(n) + a.toList()
                when (n) {
                    "loadSendMoneyAccounts" -> Result2.Success(taxOfficeAccounts)
                    "loadInternalOwner" -> Result2.Success(account)
                    else -> error(n)
                }
            }
            ValidateSelectedAccountUseCase(object : DispatcherProvider {}, port).prepare(account.number!!).single()
        }

    /**
     * Passes external into BranchModel. The currency and VAT flag default to the values of the
     * valid own-bank case.
     */
    private fun account(number: String, external: Boolean, currency: String = "PLN", hasVat: Boolean = true) =
        SplitPaymentInternalBankAccountOwnerModel(number, null, BranchModel(1, null, external), 985, currency, false, hasVat)

    @Test
    fun `an own-bank PLN account with a VAT account is valid and internal, checked against the tax-office list`() {
        assertEquals(Result2.Success(ValidationResult.Valid(isInternal = true)), validate(account("61109010140000071219812874", external = false)))
        // The tax-office list is the first thing loaded, with the account number and "85" as its
        // arguments.
        assertEquals(listOf("loadSendMoneyAccounts", "61109010140000071219812874", "85"), queries.first())
    }

    @Test
    fun `own-bank accounts without VAT or in another currency, ZUS accounts and tax-office accounts are invalid`() {
        assertEquals(Result2.Success(ValidationResult.Invalid), validate(account("61109010140000071219812874", external = false, hasVat = false)))
        assertEquals(Result2.Success(ValidationResult.Invalid), validate(account("61109010140000071219812874", external = false, currency = "EUR")))
        // With the external flag set, this number is expected to be refused while the next number
        // with the same setup is accepted, so the refusal rests on the number itself.
        assertEquals(Result2.Success(ValidationResult.Invalid), validate(account("83600000020260017777660000", external = true)))
        assertEquals(Result2.Success(ValidationResult.Valid(isInternal = false)), validate(account("27114020040000300201355387", external = true)))
        // The external account that passed just above becomes invalid once the tax-office list
        // contains its number.
        assertEquals(Result2.Success(ValidationResult.Invalid),
            validate(account("27114020040000300201355387", external = true), listOf(SendMoneyAccount("27114020040000300201355387", "85"))))
    }
}
