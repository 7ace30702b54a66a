/*
 * Checks that GetNewNotificationsCountUseCase emits the polling controller's pending count and
 * calls start only when that count is above zero.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.notifications.push2.PushPollingController
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetNewNotificationsCountUseCaseTest {

    /**
     * A fake controller with a fixed pendingCount that counts its start calls; stop does nothing.
     */
    private class Polling(override val pendingCount: Int) : PushPollingController {
        var starts = 0
        override fun start() {
            starts++
        }
        override fun stop() = Unit
    }

    private val dispatchers = UnconfinedIoDispatchers

    @Test
    fun pollingStartsOnlyWhenNotificationsAreWaiting() = runBlocking {
        val waiting = Polling(3)
        val none = Polling(0)

        assertEquals(3, GetNewNotificationsCountUseCase(waiting, dispatchers).prepare(Unit).single())
        assertEquals(0, GetNewNotificationsCountUseCase(none, dispatchers).prepare(Unit).single())

        // The run with three pending notifications led to exactly one start, and the run with none
        // led to no start at all.
        assertEquals(1, waiting.starts)
        assertEquals(0, none.starts)
    }
}
