package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository
import app.core.result.Result2
import app.domain.blik.BlikBtsError
import app.domain.blik.TransactionsPendingModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Polling for pending BTS transactions: a status with no transactions is polled again (after the 2 s retry
 * delay), and a failed status call ends the polling as a failure.
 */
class PollBtsTransactionPendingUseCaseTest {

    @Test
    fun anEmptyStatusIsPolledAgainAndAFailureEndsThePolling() {
        val answers = ArrayDeque(listOf(Result2.Success(TransactionsPendingModel(null)), Result2.Failure(BlikBtsError.GenericError)))
        val repository = fake<DordeVanRepository> { n, _ ->
            if (n == "getChallengeStatus") answers.removeFirst() else throw UnsupportedOperationException(n)
        }
        val result = runBlocking {
            PollBtsTransactionPendingUseCase(repository, object : DispatcherProvider {}).prepare(false).single()
        }
        assertEquals(Result2.Failure(BlikBtsError.GenericError), result)
        assertEquals(0, answers.size)
    }
}
