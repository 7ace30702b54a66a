/*
 * Checks that IsDuplicatedAliasUseCase reports an alias as duplicated when a payee from
 * searchPayees already has it, ignoring case, and treats a failed search as no duplicate.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.markers.PayeesRequest
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository

class IsDuplicatedAliasUseCaseTest {

    /**
     * Builds a fresh fake per call that answers searchPayees with the given result and fails on
     * any other method.
     */
    private fun isDuplicated(alias: String, payees: Result2<List<Beneficiary>, *>) = runBlocking {
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ -> if (n == "searchPayees") payees else error(n) }
        IsDuplicatedAliasUseCase(repository, object : DispatcherProvider {})
            .prepare(IsDuplicatedAliasUseCase.Input(alias, fake<PayeesRequest>())).single()
    }

    /**
     * The saved payee whose alias "Mum" the tests compare against.
     */
    private val mum = Beneficiary("1", "Anna", "Mum", BankIdentifierModelType.IBAN, "PL01", "Anna", CurrencyModel.fromCode("PLN"), true, false)

    @Test
    fun anAliasAlreadyGivenToAPayeeInAnyCaseIsDuplicated() {
        // "MUM" differs from "Mum" only in case and still counts as duplicated.
        assertTrue(isDuplicated("MUM", Result2.Success(listOf(mum))))
        assertFalse(isDuplicated("Dad", Result2.Success(listOf(mum))))
    }

    @Test
    fun aFailedPayeeSearchCountsAsNoDuplicate() {
        // Even a matching alias is not reported when the search fails.
        assertFalse(isDuplicated("Mum", Result2.Failure(app.pl.model.DomainError())))
    }
}
