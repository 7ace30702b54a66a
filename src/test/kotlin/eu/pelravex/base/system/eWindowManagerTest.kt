/*
 * Checks two pieces of window plumbing without starting an activity. The first is the launcher
 * builder from eWindowManager.createLauncher, which gathers a window id, a parameter bundle and a
 * request code through chained calls. The second is BasePresenter's close path, which hands the
 * reason to a registered listener and marks the presenter finished.
 */
package eu.pelravex.base.system

import eu.pelravex.base.mobilebanking.ui.base.eActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BasePresenter

/** A details window is opened as the list screens build it, and a presenter closing tells its window why. */
@RunWith(RobolectricTestRunner::class)
class eWindowManagerTest {

    @Test
    fun detailsWindowGetsItsParameters() {
        // A negative window id is kept as given, and each parameter keeps its type, here a String
        // and an Int.
        val builder = eWindowManager.createLauncher(-167)
            .putParameter("PARAMETR", "ACC-1")
            .putParameter("ITEM_TYPE", 3)
            .setRequestCode(67)

        assertEquals(-167, builder.windowId)
        assertEquals("ACC-1", builder.parameters.getString("PARAMETR"))
        assertEquals(3, builder.parameters.getInt("ITEM_TYPE"))
        assertEquals(67, builder.requestCode)
    }

    @Test(expected = IllegalArgumentException::class)
    fun parameterThatCannotBePassedIsRefused() {
        // A plain Any is neither a string, a number nor serializable, and putParameter is expected
        // to throw IllegalArgumentException for it.
        eWindowManager.createLauncher(143).putParameter("PARAMETR", Any())
    }

    @Test
    fun closingPresenterTellsItsWindow() {
        val reasons = mutableListOf<eActivity.eCloseReason>()
        val presenter = object : BasePresenter() {}
        // The listener records every reason, so the check below proves it was called exactly once,
        // with the reason passed to close.
        presenter.setCloseListener { reasons.add(it) }

        presenter.close(eActivity.eCloseReason.Close_By_Child_Result)
        assertEquals(listOf(eActivity.eCloseReason.Close_By_Child_Result), reasons)
        assertTrue(presenter.isFinished)
    }
}
