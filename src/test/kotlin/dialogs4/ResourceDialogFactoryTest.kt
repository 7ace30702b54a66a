/*
 * Checks that ResourceDialogFactory resolves its string resources and its error message into the
 * AlertDialogConfig carried by the created dialog, and that DialogSelectionListener turns a button
 * click into an event.
 */
package dialogs4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.collect.Converter
import com.dorrebex.android.toolkit.dialogs.AlertDialogConfig
import com.dorrebex.android.toolkit.dialogs.DialogIconType
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.vas.dialog3.AlertConfigDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceDialogFactoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun createsAnAlertWithResolvedTextsAndTheMappedMessage() {
        // Arguments: title, positive and negative button strings, the cancelable flag, a converter
        // from the exception to the message, and the icon type.
        val factory = ResourceDialogFactory<Exception>(
            context, android.R.string.dialog_alert_title, android.R.string.ok, android.R.string.cancel, true,
            Converter<Exception, String> { it.message }, DialogIconType.WARNING)

        val dialog = factory.create(IllegalStateException("No connection")) as AlertConfigDialog
        // The untyped getParcelable is deprecated on newer Android levels, hence the suppression;
        // the config is stored under DIALOG_CONTENT.
        @Suppress("DEPRECATION")
        val config = dialog.arguments!!.getParcelable<AlertDialogConfig>("DIALOG_CONTENT")!!

        assertEquals(context.getString(android.R.string.dialog_alert_title), config.title.toString())
        assertEquals("No connection", config.message.toString())
        assertEquals(context.getString(android.R.string.ok), config.positiveButton.toString())
        assertEquals(context.getString(android.R.string.cancel), config.negativeButton.toString())
        assertEquals(DialogIconType.WARNING, config.iconType)
        assertTrue(dialog.isCancelable)
    }

    @Test
    fun aButtonClickIsForwardedAsItsEvent() {
        val events = mutableListOf<DialogEvent>()
        val listener = DialogSelectionListener(SelectionConfirmer { events.add(it) })

        // -1 is DialogInterface.BUTTON_POSITIVE, and it reaches the event unchanged; a null dialog
        // is accepted.
        listener.onClick(null, -1)

        assertEquals(-1, (events.single() as ButtonClickedEvent).clickedButton)
    }
}
