/*
 * Two fake sources build a category whose id joins the source's tag and the transaction id. A fake
 * error mapper returns one fixed type. The tests check which source each screen type uses, that
 * UNAUTHORIZED turns the exception into an empty Failure, and that any other type lets the
 * exception escape.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionCategoryModel
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.model.transaction.CommonAccountTransactionCategoryModelType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A transaction's category comes from the source of its screen; a lapsed session gives an empty error. */
class GetAccountTransactionCategoryUseCaseTest {

    private val transaction = object : Identifiable { override val id = "T1" }

    /**
     * A configured throwable is thrown before the result is built. Otherwise the id reads like
     * "main:T1", showing which source answered.
     */
    private fun source(tag: String, thrown: Throwable? = null) = fake<AccountTransactionSource> { n, a ->
        if (n != "fetchTransactionCategory") error(n)
        thrown?.let { throw it }
        Result2.Success(AccountTransactionCategoryModel("$tag:${(a[0] as Identifiable).id}", CommonAccountTransactionCategoryModelType.HOME))
    }

    /**
     * Returns the same type for every throwable.
     */
    private fun errors(type: GlobalErrorType) = fake<GlobalErrorMapper> { _, _ -> type }

    private fun run(useCase: GetAccountTransactionCategoryUseCase, type: AccountTransactionScreenType) = runBlocking {
        // toList collects every emission, so the tests can see how many there were.
        useCase.prepare(GetAccountTransactionCategoryUseCase.Input(type, transaction)).toList()
    }

    @Test
    fun eachScreenAsksItsOwnSource() {
        val useCase = GetAccountTransactionCategoryUseCase(source("main"), source("related"), errors(GlobalErrorType.GENERIC_ERROR), UnconfinedIoDispatchers)
        assertEquals("main:T1", ((run(useCase, AccountTransactionScreenType.TRANSACTION).single() as Result2.Success).data.id))
        assertEquals("related:T1", ((run(useCase, AccountTransactionScreenType.RELATED_TRANSACTION).single() as Result2.Success).data.id))
    }

    @Test
    fun onlyALapsedSessionBecomesAFailure() {
        val lapsed = GetAccountTransactionCategoryUseCase(source("main", IllegalStateException("401")), source("related"),
            errors(GlobalErrorType.UNAUTHORIZED), UnconfinedIoDispatchers)
        // Exactly one emission: a Failure whose DomainError has two empty strings.
        assertEquals(listOf(Result2.Failure(DomainError("", ""))), run(lapsed, AccountTransactionScreenType.TRANSACTION))

        val other = GetAccountTransactionCategoryUseCase(source("main", IllegalStateException("boom")), source("related"),
            errors(GlobalErrorType.GENERIC_ERROR), UnconfinedIoDispatchers)
        // With GENERIC_ERROR the exception leaves collection with its message intact.
        val thrown = runCatching { run(other, AccountTransactionScreenType.TRANSACTION) }.exceptionOrNull()
        assertEquals("boom", thrown?.message)
    }
}
