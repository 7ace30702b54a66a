/*
 * Shows one order-state error dialog through a stub DialogManager, then presses its positive
 * button through the listener handed to showDialog.
 */
package eu.pelravex.vas.checkout

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.dialog.DialogManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Order-state error dialogs: each error is shown under its own tag, and its answer runs the screen's follow-up. */
@RunWith(RobolectricTestRunner::class)
class OrderStateDialogsTest {

    @Test
    fun anErrorDialogShowsUnderItsTagAndItsAnswerRunsTheFollowUp() {
        val shown = mutableListOf<Array<Any?>>()
        // Records the arguments of each showDialog call: the tag, the dialog and the event
        // listener.
        val manager = fake<DialogManager> { name, args -> if (name == "showDialog") shown += args; null }
        val followUps = mutableListOf<String>()

        OrderStateDialogs(ApplicationProvider.getApplicationContext(), manager)
            .showDialog(OrderStateDialogs.OrderStateError.OrderAlreadySubmitted) { followUps += "back to order" }
        // Exactly one dialog is shown for the error.
        val (tag, dialog, listener) = shown.single()
        (listener as DialogEventListener).onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE), dialog as DialogFragment)

        // The tag joins DIALOG_TAG_ with the error's name.
        assertEquals("DIALOG_TAG_OrderAlreadySubmitted", tag)
        // The positive button runs the follow-up passed to showDialog once.
        assertEquals(listOf("back to order"), followUps)
    }
}
