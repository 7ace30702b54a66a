/*
 * Builds the use case through its factory from Provider wrappers, then checks that routing follows
 * the screen type. Each fake source answers only fetchTransactionPdf, logging its label and
 * returning a fixed result. Any other member call errors with the member's name. The asked list
 * pins both which source ran and in what order.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A transaction's PDF, built by its factory over the transactions source and the related-transactions source: the
 * screen the user is on decides which source prepares it, and that source's answer is handed on.
 */
class PrepareAccountTransactionDetailPdfUseCaseTest {

    @Test
    fun theScreenDecidesWhichSourcePreparesThePdf() = runBlocking {
        val asked = mutableListOf<String>()
        // fake's handler receives the member name and its arguments; the arguments are ignored
        // here.
        fun source(label: String, answer: Result2<Unit, DomainError>) =
            Provider { fake<AccountTransactionSource> { name, _ -> if (name == "fetchTransactionPdf") { asked += label; answer } else error(name) } }
        val useCase = PrepareAccountTransactionDetailPdfUseCaseFactory.create(
            source("transactions", Result2.Success(Unit)),
            source("related", Result2.Failure(DomainError("404", "gone"))),
            Provider<DispatcherProvider> { UnconfinedIoDispatchers },
        ).get()

        // The related source's Failure must come back as is, not as an exception or a success.
        assertEquals(Result2.Failure(DomainError("404", "gone")), useCase.prepare(PrepareAccountTransactionDetailPdfUseCase.Input(AccountTransactionScreenType.RELATED_TRANSACTION)).single())
        assertEquals(Result2.Success(Unit), useCase.prepare(PrepareAccountTransactionDetailPdfUseCase.Input(AccountTransactionScreenType.TRANSACTION)).single())
        // Related comes first because the related case runs first. Each prepare asks exactly one
        // source.
        assertEquals(listOf("related", "transactions"), asked)
    }
}
