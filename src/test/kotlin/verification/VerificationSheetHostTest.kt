/*
 * Hands two click events to a VerificationSheetHost whose view model is a real
 * VerificationSheetViewModel, collecting what the view model emits and counting dismiss calls.
 */
package verification

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.SheetEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class VerificationSheetHostTest {

    private val host = object : VerificationSheetHost {
        override val viewModel = VerificationSheetViewModel()
    }

    /**
     * Main is swapped for an unconfined test dispatcher so any work started on Main runs at once;
     * tearDown restores it.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun primaryClickClosesTheDefaultSheetThenDismisses() = runTest(UnconfinedTestDispatcher()) {
        val events = mutableListOf<SheetEvent>()
        // Collection runs in backgroundScope, which runTest cancels at the end, so the endless
        // collect does not keep the test from finishing.
        backgroundScope.launch { host.viewModel.events.collect { events += it } }
        var dismissed = 0

        host.onViewModelEvent(SheetEvent.PrimaryClickEvent("custom")) { dismissed++ }
        host.onViewModelEvent(SheetEvent.SecondaryClickEvent("custom")) { dismissed++ }

        // The only event is one close event named VerificationSheet, not the custom tag the click
        // carried; the secondary click emits nothing.
        assertEquals(listOf<SheetEvent>(SheetEvent.CloseDialogEvent("VerificationSheet")), events)
        // Dismiss ran once over both clicks.
        assertEquals(1, dismissed)
    }
}
