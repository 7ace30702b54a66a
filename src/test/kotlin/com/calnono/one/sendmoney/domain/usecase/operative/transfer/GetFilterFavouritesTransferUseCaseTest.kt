/*
 * Checks GetFilterFavouritesTransferUseCase, which keeps payees from searchPayees when the term
 * matches their alias, ignoring case and accents, or the last four characters of their account. An
 * empty term keeps all of them, and a failed search gives an empty list. Results are reduced to
 * ids for comparison.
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
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository

class GetFilterFavouritesTransferUseCaseTest {

    /**
     * The alias fills all three name fields.
     */
    private fun payee(id: String, alias: String, account: String) =
        Beneficiary(id, alias, alias, BankIdentifierModelType.IBAN, account, alias, CurrencyModel.ZLOTY, false, false)

    private fun search(terms: String, found: Result2<List<Beneficiary>, *>) = runBlocking {
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ ->
            if (n == "searchPayees") found else error(n)
        }
        GetFilterFavouritesTransferUseCase(repository, object : DispatcherProvider {})
            .prepare(GetFilterFavouritesTransferUseCase.Input(terms, object : PayeesRequest {})).single().map { it.id }
    }

    @Test
    fun payeesMatchOnTheirAliasOrTheLastFourAccountDigits() {
        val payees = listOf(payee("1", "José Rent", "PL001234"), payee("2", "Gym", "PL009876"), payee("3", "Shop", "PL120000"))
        // "JOSE" matches "José Rent" once accent and case are removed.
        assertEquals(listOf("1"), search("JOSE", Result2.Success(payees)))
        // "87" lies within "9876", the last four characters of the second account, and in no other
        // account.
        assertEquals(listOf("2"), search("87", Result2.Success(payees)))
        assertEquals(listOf("1", "2", "3"), search("", Result2.Success(payees)))
    }

    @Test
    fun aFailedSearchGivesNoPayees() {
        assertEquals(emptyList<String>(), search("", Result2.Failure(Unit)))
    }
}
