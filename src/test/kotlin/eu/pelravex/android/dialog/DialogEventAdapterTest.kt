/*
 * Subclasses the adapter to record which callback each button event is routed to. It then sends
 * clicks to one recorder that treats negative as cancel and to one that does not.
 */
package eu.pelravex.android.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** The legacy dialogs' answer routing: a negative button counts as a cancel only where the screen asks for it. */
class DialogEventAdapterTest {

    private class Recorder(negativeIsCancel: Boolean) : DialogEventAdapter(negativeIsCancel) {
        val seen = mutableListOf<String>()
        override fun onButtonClicked(event: ButtonClickedEvent, button: Int, dialog: DialogFragment?) { seen += "button $button" }
        override fun onCancelled(event: DialogEvent, dialog: DialogFragment?) { seen += "cancel" }
    }

    @Test
    fun aNegativeButtonIsACancelOnlyWhenAskedFor() {
        val cancelling = Recorder(true).apply {
            onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_NEGATIVE), null)
            onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE), null)
        }
        val plain = Recorder(false).apply { onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_NEGATIVE), null) }
        // Android's BUTTON_POSITIVE is -1 and BUTTON_NEGATIVE is -2, hence the labels; a positive
        // click still reaches onButtonClicked when negative means cancel.
        assertEquals(listOf("cancel", "button -1"), cancelling.seen)
        assertEquals(listOf("button -2"), plain.seen)
    }
}
