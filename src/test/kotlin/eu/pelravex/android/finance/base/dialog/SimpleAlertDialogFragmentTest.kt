/*
 * Shows alerts built by AlertDialogBuilder in a host activity and reads the resulting AlertDialog
 * from the fragment manager by tag. Each test starts with a fresh injector so that build resolves
 * AlertDialogFragment to SimpleAlertDialogFragment. The host activity is the dialog event
 * listener, so clicks are checked through the events it collects. The other checks read the
 * dialog's views and the fragment's cancelable flag.
 */
package eu.pelravex.android.finance.base.dialog

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.inject.AbstractModule
import com.google.inject.Stage
import eu.pelravex.android.dialog.ButtonClickedEvent
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.utils.ContextHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import roboguice.RoboGuice

/** An alert built from its content as screens build it (AlertDialogBuilder.build through the injector) reports the pressed button. */
@RunWith(RobolectricTestRunner::class)
class SimpleAlertDialogFragmentTest {

    class HostActivity : AppCompatActivity(), DialogEventListener {
        val events = mutableListOf<DialogEvent>()
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // AppCompat's AlertDialog needs an AppCompat theme, and it has to be set before
            // super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
        /**
         * The fragment reports clicks to its host here, and the tests read them from events.
         */
        override fun onDialogEvent(event: DialogEvent, dialog: DialogFragment) {
            events.add(event)
        }
    }

    @Before
    fun injector() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ContextHelper is initialised with the application before the injector is built on it.
        ContextHelper.init(app)
        RoboGuice.setBaseApplicationInjector(app, Stage.DEVELOPMENT, RoboGuice.newDefaultRoboModule(app), object : AbstractModule() {
            override fun configure() {
                // Builders resolve the abstract alert fragment through the injector, so this
                // binding decides which fragment class build returns.
                bind(AlertDialogFragment::class.java).to(SimpleAlertDialogFragment::class.java)
            }
        })
    }

    private fun show(content: AlertDialogBuilder): Pair<HostActivity, AlertDialog> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        content.build().show(activity.supportFragmentManager, "alert")
        // Runs the show transaction now so that the fragment and its dialog exist before the
        // lookup.
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("alert") as DialogFragment
        // The dialog is taken from the fragment, so the test acts on the dialog actually shown.
        return activity to fragment.dialog as AlertDialog
    }

    @Test
    fun pressedButtonIsReported() {
        val (activity, dialog) = show(AlertDialogBuilder("Notice", "Demo mode").setPositiveButton("OK").setNegativeButton("Cancel"))
        assertEquals("Demo mode", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Clicking the real button goes through the fragment's own click handling.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single fails if the click produced no event or more than one.
        val event = activity.events.single() as ButtonClickedEvent
        assertEquals(DialogInterface.BUTTON_POSITIVE, event.clickedButton)
    }

    @Test
    fun contentDecidesWhetherTheAlertCanBeCancelled() {
        val (activity, _) = show(AlertDialogBuilder().setMessage("Wait").setCancelable(false))
        assertFalse((activity.supportFragmentManager.findFragmentByTag("alert") as DialogFragment).isCancelable)
        // Without setCancelable the alert stays cancelable.
        val (other, _) = show(AlertDialogBuilder().setMessage("Info"))
        assertTrue((other.supportFragmentManager.findFragmentByTag("alert") as DialogFragment).isCancelable)
    }

    @Test
    fun textsGivenByResourceAreShown() {
        // The title and the button come from resource ids, so the button text must equal the OK
        // resource's value.
        val (_, dialog) = show(AlertDialogBuilder().setTitleRes(com.calnono.one.pl.app.R.string.INFORMATION_TITLE).setMessage("No connection")
            .setPositiveButtonRes(com.calnono.one.pl.app.R.string.OK))
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }
}
