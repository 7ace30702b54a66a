/*
 * Checks GetDuplicatedIbanPayeeUseCase, which searches payees with the given request and answers
 * true when one of them has exactly the recipient account. It answers false when none does or when
 * the search fails. The fake answers searchPayees only when it receives this very request object,
 * so the test also shows the request is handed through unchanged.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import app.markers.PayeesRequest
import app.pl.model.DomainError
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

class GetDuplicatedIbanPayeeUseCaseTest {

    private val request = object : PayeesRequest {}

    private fun duplicated(search: Result2<List<Beneficiary>, DomainError>, account: String) = runBlocking {
        val repository = fake<SendMoneyGarvaRenRepository> { n, a ->
            if (n == "searchPayees" && a[0] === request) search else error(n)
        }
        GetDuplicatedIbanPayeeUseCase(repository, object : DispatcherProvider {})
            .prepare(GetDuplicatedIbanPayeeUseCase.Input(request, account)).single()
    }

    @Test
    fun aPayeeWithTheRecipientAccountIsADuplicate() {
        // Two payees with ids "0" and "1" that differ only in account.
        val payees = listOf("ES9121000418450200051332", "ES7921000813610123456789").mapIndexed { i, iban ->
            Beneficiary("$i", "Ana", "Ana", BankIdentifierModelType.IBAN, iban, "Ana", CurrencyModel.EURO, false, true)
        }
        assertEquals(true, duplicated(Result2.Success(payees), "ES7921000813610123456789"))
        // An account held by no saved payee is not a duplicate.
        assertEquals(false, duplicated(Result2.Success(payees), "ES1000492352082414205416"))
    }

    @Test
    fun aFailedSearchIsNoDuplicate() {
        // A search failure gives false rather than an error.
        assertEquals(false, duplicated(Result2.Failure(DomainError(message = "down")), "ES7921000813610123456789"))
    }
}
