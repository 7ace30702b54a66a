/*
 * Builds each use case through its factory's create(...).get(), using Providers over a fake
 * AccountHomeSource. The fake logs each method name with its first argument. The tests check that
 * both results arrive wrapped in Result2.Success and that both calls asked about the given
 * account.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountHomeSource
import app.account2.AccountOwnershipTagModel
import app.account2.AccountWithHoldingBalanceModel
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An account's withheld balance and ownership tag on the accounts home, each built by its factory over the accounts
 * source: both are read for the account given.
 */
class AccountHomeTagAndBalanceUseCasesTest {

    private val account = CustomIdentifiable("acc-5")
    private val asked = mutableListOf<Pair<String, Any?>>()
    /**
     * Answers only the two methods these use cases call; any other name fails the test.
     */
    private val source = Provider {
        fake<AccountHomeSource> { name, args ->
            asked += name to args[0]
            // fetchAccountBalance already returns a Result2, while getAccountSummary returns a
            // bare model; the assertion on the tag shows the use case wraps that model in Success.
            when (name) {
                "fetchAccountBalance" -> Result2.Success(AccountWithHoldingBalanceModel("acc-5"))
                "getAccountSummary" -> AccountOwnershipTagModel("acc-5")
                else -> error(name)
            }
        }
    }
    /**
     * The mapper always answers GENERIC_ERROR; nothing fails here, so its answer never shapes a
     * result.
     */
    private val errors = Provider<GlobalErrorMapper> {
        object : GlobalErrorMapper {
            override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    /**
     * single() requires exactly one emission and fails on none or on several.
     */
    private fun balance() = runBlocking { GetHomeWithholdingBalanceUseCaseFactory.create(source, errors, dispatchers).get().prepare(account).single() }
    private fun tag() = runBlocking { GetOwnershipTagUseCaseFactory.create(source, errors, dispatchers).get().prepare(account).single() }

    @Test
    fun bothAreReadForTheAccount() {
        assertEquals(Result2.Success(AccountWithHoldingBalanceModel("acc-5")), balance())
        assertEquals(Result2.Success(AccountOwnershipTagModel("acc-5")), tag())
        // The order follows the calls above: the balance is read first, then the tag.
        assertEquals(listOf("fetchAccountBalance" to account, "getAccountSummary" to account), asked)
    }
}
