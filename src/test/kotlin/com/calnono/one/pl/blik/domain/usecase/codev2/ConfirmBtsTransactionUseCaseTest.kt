/*
 * Checks the failure path of ConfirmBtsTransactionUseCase with a repository fake that records
 * every call's name and arguments in order. This lets the test assert both the reported result and
 * the exact call sequence.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import app.domain.blik.BlikLimitError
import app.domain.blik.TransactionCommonRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Confirming a BTS transaction signs and registers the alias; a refused confirmation releases the same alias again.
 */
class ConfirmBtsTransactionUseCaseTest {

    @Test
    fun aRefusedConfirmationUnregistersTheSameAliasAndIsReportedUnchanged() {
        val alias = TransactionCommonRequestModel("2024-05-01", 42L)
        // Filled in call order, so the final assertion also fixes the sequence, not just which
        // calls happened.
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val repository = fake<DordeVanRepository> { n, args ->
            calls += n to args.toList()
            // signAndRegisterAlias fails with DailyLimitExceeded and unregisterAlias with
            // GenericError. Any other member throws, so an unexpected call breaks the test.
            when (n) {
                "signAndRegisterAlias" -> Result2.Failure(BlikLimitError.DailyLimitExceeded)
                "unregisterAlias" -> Result2.Failure(BlikLimitError.GenericError)
                else -> throw UnsupportedOperationException(n)
            }
        }
        val result = runBlocking {
            // An empty object compiles only because every DispatcherProvider member has a default,
            // and the test relies on those defaults.
            ConfirmBtsTransactionUseCase(repository, object : DispatcherProvider {})
                .prepare(ConfirmBtsTransactionParams("token", alias)).single()
        }
        // The first failure is what comes back. The unregister call's own GenericError is not
        // reported.
        assertEquals(Result2.Failure(BlikLimitError.DailyLimitExceeded), result)
        // unregisterAlias must get the same alias that signAndRegisterAlias received, and no
        // token.
        assertEquals(listOf("signAndRegisterAlias" to listOf("token", alias), "unregisterAlias" to listOf(alias)), calls)
    }
}
