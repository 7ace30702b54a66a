/*
 * The PDF use case reads the account detail from a fake AccountDataSource, then calls
 * fetchAccountHomePdf on a fake transaction source. That fake records its arguments and always
 * fails with DomainError("pdf"). The tests check which arguments it receives and that an account
 * failure stops the flow before the PDF is asked for.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountDataSource
import account.home.AccountTransactionSource
import app.account2.AccountDetailModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PrepareAccountTransactionsPdfUseCaseTest {

    private val asked = mutableListOf<Any?>()
    /**
     * Any method other than fetchAccountHomePdf fails; every argument is kept in call order.
     */
    private val transactions = fake<AccountTransactionSource> { name, args ->
        check(name == "fetchAccountHomePdf") { name }
        asked.addAll(args)
        Result2.Failure(DomainError("pdf"))
    }

    private fun prepare(accounts: Result2<AccountDetailModel, DomainError>) = runBlocking {
        PrepareAccountTransactionsPdfUseCase(fake<AccountDataSource> { _, _ -> accounts }, transactions, object : DispatcherProvider {})
            .prepare(Unit).single()
    }

    @Test
    fun thePdfIsAskedForTheFirstHolder() {
        assertEquals(Result2.Failure(DomainError("pdf")), prepare(Result2.Success(AccountDetailModel(holders = listOf("Ann", "Bob")))))
        // The first argument is null and the second is the first holder, "Ann"; "Bob" is never
        // used.
        assertEquals(listOf(null, "Ann"), asked)
    }

    @Test
    fun aFailedAccountListIsReportedWithoutAskingThePdf() {
        assertEquals(Result2.Failure(DomainError("accounts")), prepare(Result2.Failure(DomainError("accounts"))))
        // The account failure is returned unchanged, and the PDF source is never called.
        assertEquals(emptyList<Any?>(), asked)
    }
}
