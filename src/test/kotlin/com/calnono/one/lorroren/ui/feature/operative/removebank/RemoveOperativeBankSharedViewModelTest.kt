/*
 * Checks how removeBank on the shared view model turns the repository's status into one shared
 * event. eventsOfRemoveBank builds the real delete use case over a fake repository and starts
 * collecting eventFlow. It then triggers the removal, drains the main looper and returns whatever
 * was collected. A success gives Success, and a failure gives GlobalError with the generic type.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import android.os.Looper
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2
import app.domain.cards.CardsOperativeError
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.domain.usecase.operative.DeleteOtherBankEntityUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoveOperativeBankSharedViewModelTest {

    private val dispatchers = UnconfinedIoDispatchers
    private val delegate = NoErrorExpected

    private fun eventsOfRemoveBank(status: Result2<Unit, CardsOperativeError>): List<Any> {
        // The fake allows only fetchOperativeStatus and returns the given status; any other method
        // throws with its name.
        val repository = fake<OperativeCardsRepository> { n, _ ->
            if (n != "fetchOperativeStatus") error(n)
            status
        }
        val viewModel = RemoveOperativeBankSharedViewModel(delegate, DeleteOtherBankEntityUseCase(repository, dispatchers))
        val events = mutableListOf<Any>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Collection starts before removeBank so the event cannot be emitted before anyone
        // listens. The unconfined scope runs the collector at once, up to its first suspension.
        viewModel.eventFlow.onEach { events += it }.launchIn(scope)
        viewModel.removeBank()
        // Idling the main looper lets work posted to the Android main thread finish before the
        // list is returned. Cancelling the scope afterwards stops the collector from outliving the
        // call.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        return events
    }

    @Test
    fun `removing the bank reports success, and any failed status the generic error`() {
        assertEquals(listOf(RemoveOperativeBankSharedViewModel.SharedEvent.Success), eventsOfRemoveBank(Result2.Success(Unit)))
        // A DefaultError failure is expected to reach the screen as the generic global error, not
        // as its own event.
        assertEquals(
            listOf(RemoveOperativeBankSharedViewModel.SharedEvent.GlobalError(GlobalErrorType.GENERIC_ERROR)),
            eventsOfRemoveBank(Result2.Failure(CardsOperativeError.DefaultError))
        )
    }
}
