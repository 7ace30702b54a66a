/*
 * Checks that CheckBlikWalletStatusUseCase turns the wallet status into a plain pass or a
 * PspAccountInactive failure. check runs it over a fake that answers only getWalletStatus.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import blik.domain.BlikAccountStatusError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikWalletStatus
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckBlikWalletStatusUseCaseTest {

    private fun check(status: Result2<BlikWalletStatus, BlikAccountStatusError>) = runBlocking {
        val repository = fake<BlikRepository> { n, _ ->
            if (n == "getWalletStatus") status else error(n)
        }
        CheckBlikWalletStatusUseCase(repository, object : DispatcherProvider {}).prepare(Unit).single()
    }

    @Test
    fun onlyAnActiveWalletTakesPhoneTransfers() {
        assertEquals(Result2.Success(Unit), check(Result2.Success(BlikWalletStatus.ACTIVE)))
        // A BLOCKED wallet is read successfully but still turns into Failure(PspAccountInactive).
        // Only ACTIVE and BLOCKED are exercised.
        assertEquals(Result2.Failure(BlikAccountStatusError.PspAccountInactive), check(Result2.Success(BlikWalletStatus.BLOCKED)))
    }

    @Test
    fun aFailedStatusReadPassesItsError() {
        // The read error is passed on as is, not turned into PspAccountInactive.
        assertEquals(Result2.Failure(BlikAccountStatusError.GenericError), check(Result2.Failure(BlikAccountStatusError.GenericError)))
    }
}
