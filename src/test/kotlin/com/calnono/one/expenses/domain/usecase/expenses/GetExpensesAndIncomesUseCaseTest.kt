/*
 * Checks that the flow from prepare reads the repository on every collection. The repository's
 * balance getter returns the mutable answer, so after answer changes, a second single() on the
 * same flow must see the new value. single() also requires exactly one emission per collection.
 */
package com.calnono.one.expenses.domain.usecase.expenses

import app.balance.MonthBalanceModel
import app.core.result.Result2
import app.pl.model.DomainError
import balance.BalanceRepository
import com.calnono.one.domain.model.common.CurrencyModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetExpensesAndIncomesUseCaseTest {

    @Test
    fun eachCollectionReadsTheRepositoryAgain() {
        var answer: Result2<MonthBalanceModel, DomainError> = Result2.Failure(DomainError("500"))
        val repository = object : BalanceRepository {
            // This is a getter and not a stored value, so each read sees the current answer.
            override val balance get() = answer
        }
        val dispatchers = UnconfinedIoDispatchers
        val flow = GetExpensesAndIncomesUseCase(repository, dispatchers).prepare(Unit)

        assertEquals(Result2.Failure(DomainError("500")), runBlocking { flow.single() })
        answer = Result2.Success(MonthBalanceModel(CurrencyModel.ZLOTY))
        assertEquals(answer, runBlocking { flow.single() })
    }
}
