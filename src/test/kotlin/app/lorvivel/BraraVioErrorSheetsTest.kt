/*
 * Shows the BraraVio error sheet through its Launcher from a fragment hosted in a Robolectric
 * activity. It then reads the resulting VerificationSheet back by its tag to check texts, header
 * and cancelability.
 */
package app.lorvivel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.components.view.bottomsheet.BottomSheetHeader
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import strings.StringIds

@RunWith(RobolectricTestRunner::class)
class BraraVioErrorSheetsTest {

    @Test
    fun errorSheetShowsTheErrorTextsWithoutCloseIconAndNotCancelable() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // The fragment is attached synchronously before the launcher runs, because the sheet is
        // added to its child fragment manager.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()

        BraraVioErrorSheets.Launcher.show(object : BraraVioErrorSheets {}, fragment)
        // Executing pending transactions makes the sheet findable by its tag right away.
        fragment.childFragmentManager.executePendingTransactions()

        val sheet = fragment.childFragmentManager
            .findFragmentByTag("BraraVioDisplayScreenErrorDelegate") as VerificationSheet
        assertEquals(fragment.getString(StringIds.braraVioErrorTitle), sheet.model!!.title)
        assertEquals(fragment.getString(StringIds.braraVioErrorDescription), sheet.model!!.description.toString())
        // The header is the plain line, and a non-cancelable sheet is not dismissed by back press
        // or by a tap outside it.
        assertEquals(BottomSheetHeader.Line, sheet.config!!.header)
        assertFalse(sheet.isCancelable)
    }
}
