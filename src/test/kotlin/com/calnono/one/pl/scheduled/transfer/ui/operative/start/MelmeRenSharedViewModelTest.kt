/*
 * Tests that the shared view model loads scheduled transfers through the fetch use case, and that
 * the cancel view model then sends a cancellation for the chosen transfer. Both view models sit on
 * fakes of the packages repository, and each fake appends the first argument of every call to one
 * shared list. Events from both view models go into one list, collected on MainScope. After each
 * action the test idles the Robolectric main looper so that the work posted there has finished
 * before it asserts.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.start

import android.os.Looper
import app.common.time.Timestamped
import app.core.result.Result2
import app.domain.transactions.Transaction
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.scheduled.transfer.domain.usecase.CancelDomesticMelmeRenUseCase
import com.calnono.one.pl.scheduled.transfer.domain.usecase.FetchScheduledTransfersUseCase
import com.calnono.one.pl.scheduled.transfer.ui.operative.cancel.MelmeRenCancelViewModel
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import transfer.packages.repository.PackageSummaryRequest
import transfer.packages.repository.PackagesRepository
import transfer.packages.repository.PackagesRequest

@RunWith(RobolectricTestRunner::class)
class MelmeRenSharedViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * Fixed instant, so the fetch request built from the clock can be compared by value with
     * PackagesRequest(today).
     */
    private val today = Date(1_765_800_000_000L)
    /**
     * Dynamic proxy that answers only equals (by identity) and hashCode (constant 7). Any other
     * Transaction method throws with its name, so the test fails if the code under test reads a
     * transaction property.
     */
    private val transfer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Transaction::class.java)) { self, m, a ->
        when (m.name) { "equals" -> self === a!![0]; "hashCode" -> 7; else -> error(m.name) }
    } as Transaction
    private val requests = mutableListOf<Any>()

    /**
     * Every method of the fake returns the same answer and records a[0]. The non-null assertion
     * fails the test if a call's first argument is null.
     */
    private fun repository(answer: Result2<Any, Any>) =
        fake<PackagesRepository> { _, a -> answer.also { requests += a[0]!! } }

    @Test
    fun `scheduled transfers are fetched up to today and a cancellation sends the chosen transfer`() {
        val clock = object : Timestamped {
            override val date get() = today
            override val timeMillis get() = today.time
        }
        val shared = MelmeRenSharedViewModel(
            NoErrorExpected,
            FetchScheduledTransfersUseCase(repository(Result2.Success(listOf(transfer))), clock, dispatchers),
        )
        val events = mutableListOf<Any>()
        shared.eventFlow.onEach { events += it }.launchIn(MainScope())
        shared.loadTransfers()
        // Runs the tasks queued on the main looper, where MainScope delivers the collected events,
        // before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(MelmeRenSharedViewModel.ViewEvent.Loaded), events)
        assertEquals(listOf(transfer), shared.transfers)

        val cancel = MelmeRenCancelViewModel(CancelDomesticMelmeRenUseCase(repository(Result2.Success(Unit)), dispatchers))
        cancel.eventFlow.onEach { events += it }.launchIn(MainScope())
        cancel.onConfirmClicked(transfer)
        shadowOf(Looper.getMainLooper()).idle()
        // last() is used because the list still holds Loaded from the shared view model.
        assertEquals(MelmeRenCancelViewModel.ViewEvent.Success, events.last())
        // The fetch request comes first and the cancellation request second, since both fakes
        // append to the same list in call order.
        assertEquals(listOf<Any>(PackagesRequest(today), PackageSummaryRequest(transfer)), requests)
    }
}
