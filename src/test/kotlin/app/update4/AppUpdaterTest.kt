/*
 * Drives AppUpdater with a reflective DialogManager proxy and a fake IntentCaller that answers
 * null. The proxy records every showDialog call as a tag, fragment and listener. Each test replays
 * a button event on the recorded listener, then reads the next recorded dialog or the dismissal
 * counter.
 */
package app.update4

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.dialog.DialogManager
import intents.IntentCaller
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val shown = mutableListOf<Triple<String, DialogFragment, DialogEventListener>>()
    /**
     * Any DialogManager method other than showDialog only returns a value.
     */
    private val dialogManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DialogManager::class.java)) { _, method, args ->
        if (method.name == "showDialog") {
            shown.add(Triple(args[0] as String, args[1] as DialogFragment, args[2] as DialogEventListener))
        }
        // A proxy that returns null for a primitive boolean return type would throw, so those
        // methods get false and every other method gets null.
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as DialogManager
    private val intentCaller = fake<IntentCaller> { _, _ -> null }
    private var dismissed = 0
    /**
     * register() runs at construction, before any test calls showUpdateDialog.
     */
    private val updater = AppUpdater(dialogManager, intentCaller, { dismissed++ }, context).apply { register() }

    @Test
    fun acceptingAnUpdateNoAppCanOpenShowsTheErrorDialog() {
        updater.showUpdateDialog("https://example.invalid/app", "Version 2 is out")
        val (tag, dialog, listener) = shown.single()
        assertEquals("AppUpdater: newAppDialog", tag)
        // The URL travels in the dialog's arguments under this key.
        assertEquals("https://example.invalid/app", dialog.arguments!!.getString("SimpleAppUpdater.ARG_DIALOG_URI"))

        // Positive button: with the fake intent caller the tap ends in a second dialog tagged for
        // no activity, and dismissed stays 0.
        listener.onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_POSITIVE), dialog)

        assertEquals("AppUpdater: NO_ACTIVITY_DIALOG", shown.last().first)
        assertEquals(0, dismissed)
    }

    @Test
    fun declineCountsAsDismissal() {
        updater.showUpdateDialog("https://example.invalid/app", "Version 2 is out")
        val (_, dialog, listener) = shown.single()

        // Negative button: the dismiss callback runs once.
        listener.onDialogEvent(ButtonClickedEvent(DialogInterface.BUTTON_NEGATIVE), dialog)

        assertEquals(1, dismissed)
    }
}
