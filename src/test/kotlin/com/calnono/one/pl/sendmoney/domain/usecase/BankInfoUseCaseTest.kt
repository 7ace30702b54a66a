package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.port.AccountQueryPort
import app.sendmoney.model.BankDataModel
import app.sendmoney.model.BankDetailsModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Checks how the bank info use case treats the details returned by the port. One BIC is always a
 * DomesticError. A second BIC is a DomesticError only together with one particular bank address.
 * Any other details come back as Success holding the same model.
 */
class BankInfoUseCaseTest {

    /**
     * The fake port answers only getBankDetails and throws for any other call. The IBAN passed to
     * prepare is the same in every case.
     */
    private fun bankInfo(details: BankDetailsModel) = runBlocking {
        val port = fake<AccountQueryPort> { n, _ ->
            if (n == "getBankDetails") Result2.Success(details) else error(n)
        }
        BankInfoUseCase(port, object : DispatcherProvider {}).prepare("PL61109010140000071219812874").single()
    }

    @Test
    fun theBanksOwnBicIsReportedAsDomesticAndOtherBanksPass() {
        assertEquals(Result2.Failure(BankInfoUseCase.BankInfoError.DomesticError), bankInfo(BankDetailsModel(bicSwift = "WBKPPLPPXXX")))
        val other = BankDetailsModel(bicSwift = "BPKOPLPWXXX")
        // The success carries exactly the model the port returned.
        assertEquals(Result2.Success(other), bankInfo(other))
    }

    @Test
    fun theSecondBicIsDomesticOnlyWithItsBankAddress() {
        assertEquals(Result2.Failure(BankInfoUseCase.BankInfoError.DomesticError),
            bankInfo(BankDetailsModel(bicSwift = "DEUTPLPXXXX", bankDataModel = BankDataModel(bankAddress = "18800009"))))
        // Same BIC as the case above but a different address, and it passes. This shows the
        // address is part of the domestic check.
        val elsewhere = BankDetailsModel(bicSwift = "DEUTPLPXXXX", bankDataModel = BankDataModel(bankAddress = "10000000"))
        assertEquals(Result2.Success(elsewhere), bankInfo(elsewhere))
    }
}
