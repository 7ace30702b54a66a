/*
 * Shows ChoosePasswordChangeFragment with the PIN-change flag of SessionData set each way. A
 * helper sets the flag before the window is created and shown. Clicking the PIN row must start an
 * eSingleFragmentBankingActivity whose intent names the simple template dynamic form fragment and
 * passes SET_PIN_TAG as the PARAMETR argument. The flag lives in a singleton and is not reset
 * here, so each test sets it explicitly.
 */
package pl.britero.britero24.ui.settings.choosepasswordchange

import android.app.Application
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.eSingleFragmentBankingActivity
import eu.pelravex.mobilebanking.britero.system.model.SessionData
import eu.pelravex.mobilebanking.britero.ui.dynamicform.BriteroSimpleTemplateDynamicFormFragment
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R

/** The password-change choice: the password option, the PIN option only when the session allows it; an option opens its form (267). */
@RunWith(RobolectricTestRunner::class)
class ChoosePasswordChangeFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    /**
     * Returns the list already laid out at 480 by 800, so childCount reflects the rows shown.
     */
    private fun rows(pinAllowed: Boolean): RecyclerView {
        SessionData.getInstance().setIsAvailableChangePin(pinAllowed)
        val window = ChoosePasswordChangeFragment.newInstance()
        windows.show(window)
        val list = window.requireView().findViewById<RecyclerView>(R.id.settings_recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list
    }

    @Test
    fun thePinOptionOpensTheSetPinForm() {
        val list = rows(true)
        assertEquals(listOf("Change password", "Change PIN"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_label).text.toString() })

        // Row 1 is Change PIN, which is present only because the flag is true.
        list.getChildAt(1).performClick()
        // Idling lets the click's queued work start the activity before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(BriteroSimpleTemplateDynamicFormFragment::class.java, opened.getSerializableExtra(eSingleFragmentBankingActivity.FRAGMENT_CLASS))
        // The !! fails the test with an exception if the intent carries no arguments bundle.
        assertEquals(ChoosePasswordChangeFragment.SET_PIN_TAG, opened.getBundleExtra(eSingleFragmentBankingActivity.FRAGMENT_ARGUMENTS)!!.getString("PARAMETR"))
    }

    @Test
    fun withoutPinChangeOnlyThePasswordOptionIsListed() {
        // With the flag off, the list holds one row, the password option.
        assertEquals(1, rows(false).childCount)
    }
}
