/*
 * Runs one use case through its whole error ladder by swapping the related-transactions answer
 * between loads, without rebuilding anything. Two fakes of the same source interface stand for the
 * two lists. Each fake checks that it received the exact picked transaction, then runs a
 * replaceable answer lambda. A local load helper builds an Input from the screen type and that
 * shared picked item, collects the single emission and returns it. Each assertion then reads the
 * detail and the purchase map of one fresh run.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import account.home.PurchaseMapper
import app.account.model.AccountTransactionDetailModel
import app.core.result.Result2
import app.pl.model.DomainError
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

/**
 * The transaction detail screen's first load: the detail comes from the list the transaction was picked in (the
 * account's own or the related ones); a failed lookup is shown as such; an expired session gives a detail of the id
 * alone; any other error reaches the screen.
 */
class GetAccountTransactionDetailUseCaseTest {

    /**
     * The same instance must reach whichever source is asked, because the fakes compare by
     * identity with assertSame, not by id.
     */
    private val picked = object : Identifiable { override val id = "tx-7" }

    /**
     * The answer lambda runs on each lookup, so a lambda that throws makes the lookup itself throw
     * inside the use case. Every other member comes from fake and is not expected to be reached.
     */
    private fun source(answer: () -> Result2<AccountTransactionDetailModel, DomainError>) =
        object : AccountTransactionSource by fake<AccountTransactionSource>() {
            override fun fetchTransactionDetail(accountTransaction: Identifiable): Result2<AccountTransactionDetailModel, DomainError> {
                assertSame(picked, accountTransaction)
                return answer()
            }
        }

    @Test
    fun theDetailComesFromTheScreensOwnListAndAnExpiredSessionGivesTheIdAlone() = runBlocking {
        val own = AccountTransactionDetailModel("tx-7", recipientData = "Rent")
        val related = AccountTransactionDetailModel("tx-7", recipientData = "Related rent")
        // This var is captured by the related fake. Reassigning it below changes what the next
        // load sees while the same use case instance is kept.
        var relatedAnswer: () -> Result2<AccountTransactionDetailModel, DomainError> = { Result2.Success(related) }
        val useCase = GetAccountTransactionDetailUseCase(
            source { Result2.Success(own) }, source { relatedAnswer() }, PurchaseMapper.PurchaseMapperImpl(),
            GlobalErrorMapperImpl(), UnconfinedIoDispatchers
        )
        // A nested runBlocking inside the test's own. single() fails unless the flow emits exactly
        // one value, so every load must produce exactly one result.
        fun load(type: AccountTransactionScreenType) = runBlocking {
            useCase.prepare(GetAccountTransactionDetailUseCase.Input(type, picked)).single()
        }

        assertEquals("Rent", (load(AccountTransactionScreenType.TRANSACTION).detail as Result2.Success).data.recipientData)
        val fromRelated = load(AccountTransactionScreenType.RELATED_TRANSACTION)
        assertEquals("Related rent", (fromRelated.detail as Result2.Success).data.recipientData)
        // A detail taken from the related list carries no purchase map.
        assertNull(fromRelated.purchaseMap)

        // A Failure from the source must come back as an equal Failure, with its code and message
        // kept.
        relatedAnswer = { Result2.Failure(DomainError("404", "none")) }
        assertEquals(Result2.Failure(DomainError("404", "none")), load(AccountTransactionScreenType.RELATED_TRANSACTION).detail)

        // An expired session must not fail the load: UnauthorizedException becomes a Success
        // holding a model built from tx-7 alone, with every other field at its default.
        relatedAnswer = { throw UnauthorizedException("expired") }
        val expired = load(AccountTransactionScreenType.RELATED_TRANSACTION)
        assertEquals(AccountTransactionDetailModel("tx-7"), (expired.detail as Result2.Success).data)
        assertNull(expired.purchaseMap)

        // Any other exception must escape load. The fail() call after it breaks the test if
        // nothing is thrown.
        relatedAnswer = { throw IllegalArgumentException("broken") }
        try {
            load(AccountTransactionScreenType.RELATED_TRANSACTION)
            fail("the error should reach the screen")
        } catch (e: IllegalArgumentException) {
            assertEquals("broken", e.message)
        }
    }
}
