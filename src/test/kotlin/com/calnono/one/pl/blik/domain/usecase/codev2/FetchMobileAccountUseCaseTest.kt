/*
 * Checks which account FetchMobileAccountUseCase takes from the alias list, and how a missing
 * default or a failed fetch is reported. fetch runs the use case over a fake that answers only
 * getAliasList.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import app.domain.blik.BlikBtsResult
import app.domain.blik.BtsMobileAccountModel
import blik2.CancelState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class FetchMobileAccountUseCaseTest {

    /**
     * Each account's number is "PL-" plus its name, and the last argument is its default flag. The
     * amount is fixed because no test reads it.
     */
    private fun account(name: String, default: Boolean) = BtsMobileAccountModel(name, "PL-$name", AmountModel(BigDecimal.TEN), default)

    private fun fetch(aliases: Result2<List<BtsMobileAccountModel>, CancelState>) = runBlocking {
        val repository = fake<DordeVanRepository> { n, _ ->
            if (n == "getAliasList") aliases else error(n)
        }
        FetchMobileAccountUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun theDefaultBlikAccountIsTheMobileAccount() {
        // Main is second in the list but flagged default, so the choice follows the flag, not the
        // position.
        val result = fetch(Result2.Success(listOf(account("Savings", false), account("Main", true))))
        assertEquals("PL-Main", (result as Result2.Success).data.accountNumber)
        // With no default account the result is Failure(Idle), not a success with some other
        // account.
        assertEquals(Result2.Failure(BlikBtsResult.Idle), fetch(Result2.Success(listOf(account("Savings", false)))))
    }

    @Test
    fun aFailedAliasFetchIsReportedAsActive() {
        // A Timeout from the alias fetch becomes Failure(Active), so the cause is not passed on.
        assertEquals(Result2.Failure(BlikBtsResult.Active), fetch(Result2.Failure(CancelState.Timeout)))
    }
}
