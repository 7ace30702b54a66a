/*
 * CodeHostActivity records every dialog event it receives, so the test sees what the dialog
 * delivered to its host. The dialog is shown through the support fragment manager, the pending
 * transaction is executed and the main looper idled, so the AlertDialog exists before its views
 * are touched. After the OK click the looper is idled again, then the single event's data is read
 * back through getEnteredCode.
 */
package eu.pelravex.vas.ticket

import android.app.AlertDialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Being a DialogEventListener is what lets the dialog report to this activity.
 */
class CodeHostActivity : FragmentActivity(), DialogEventListener {
    val events = mutableListOf<DialogEvent>()
    override fun onDialogEvent(event: DialogEvent, dialog: DialogFragment) {
        events.add(event)
    }
}

@RunWith(RobolectricTestRunner::class)
class CodeEntryDialogTest {

    @Test
    fun okSendsTheTypedCodeToTheHost() {
        val activity = Robolectric.buildActivity(CodeHostActivity::class.java).setup().get()
        val dialog = CodeEntryDialog()
        dialog.show(activity.supportFragmentManager, "code")
        activity.supportFragmentManager.executePendingTransactions()
        // Lets the dialog be created and shown before dialog.dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val alert = dialog.dialog as AlertDialog

        (alert.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as EditText).setText("4711")
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs anything the click posted to the main looper before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("4711", CodeEntryDialog.getEnteredCode(activity.events.single().data))
    }
}
