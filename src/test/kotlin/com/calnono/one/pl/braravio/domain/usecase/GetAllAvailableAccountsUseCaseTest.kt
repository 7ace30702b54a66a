/*
 * Checks how the available-accounts use case merges the payees with the account options read from
 * the operative data source, and how a failed options read is handled. The fake source answers
 * getPayees and getOptions only.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.braravio.model.BraraVioAvailableAccountModel
import app.braravio.model.BraraVioEvent
import app.core.result.Result2
import app.operations2.OperativeDataSource
import com.calnono.flame.testing.fake
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetAllAvailableAccountsUseCaseTest {

    private fun account(id: String, name: String) = BraraVioAvailableAccountModel(id, name, null, null)
    /**
     * Both payees share one name and differ only by id ("1" and "2"), so the merge below can only
     * go by id.
     */
    private val payees = listOf(account("1", "payee"), account("2", "payee"))

    private fun resultWith(options: Result2<List<BraraVioAvailableAccountModel>, BraraVioEvent>) = runBlocking {
        val source = fake<OperativeDataSource> { n, _ ->
            when (n) {
                "getPayees" -> Result2.Success(payees)
                "getOptions" -> options
                else -> error(n)
            }
        }
        val dispatchers = UnconfinedDispatchers
        GetAllAvailableAccountsUseCase(source, dispatchers).prepare(Unit).single()
    }

    @Test
    fun `payees come first and win over accounts with the same id`() {
        // The options hold id "2", which a payee already has, and id "3", which is new. The
        // expected result is payee 1, payee 2, then own 3, so the option with id "2" is dropped
        // and payees lead the list.
        val result = resultWith(Result2.Success(listOf(account("2", "own"), account("3", "own"))))
        assertEquals(Result2.Success(payees + account("3", "own")), result)
    }

    @Test
    fun `an idle failure of the accounts is reported, any other keeps the payees`() {
        // An Idle failure of the options is passed on as the result, while a Refreshing failure is
        // swallowed and the payees alone come back as a success.
        assertEquals(Result2.Failure(BraraVioEvent.Idle), resultWith(Result2.Failure(BraraVioEvent.Idle)))
        assertEquals(Result2.Success(payees), resultWith(Result2.Failure(BraraVioEvent.Refreshing)))
    }
}
