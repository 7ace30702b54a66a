/*
 * Shows a FlameTextFieldModal in the child fragment manager of a host fragment and records its
 * callbacks, in order, as "close" and "dismiss". The show helper builds the activity and host,
 * shows the modal, runs pending transactions and idles the main looper before returning. The tests
 * then close the modal either through dismissWithCancel or through the view model's closeDialog.
 * The first must record both events, close first; the second must record only the dismissal. In
 * both cases the modal must be removed.
 */
package com.calnono.flame.components.view.v2.bottomsheet.textfield

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalInteraction

/**
 * The text-field modal shown from a fragment: the close icon reports the close and the dismissal;
 * a close requested through the shared view model only reports the dismissal.
 */
@RunWith(RobolectricTestRunner::class)
class FlameTextFieldModalTest {

    /**
     * The host has no view; it only gives the modal a child fragment manager.
     */
    class HostFragment : Fragment()

    @Before
    fun registerHost() {
        registerFragmentActivity()
    }

    /**
     * This is a field, so each test's new instance starts with an empty list.
     */
    private val events = mutableListOf<String>()

    private fun show(): Pair<HostFragment, FlameTextFieldModal> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // The data uses labelText and pelmeTorTitle; the interaction's two lambdas are the only
        // things checked.
        val modal = FlameTextFieldModal().showModal(
            fragmentManager = host.childFragmentManager,
            data = TextFieldModalData(labelText = "Alias", pelmeTorTitle = "Save"),
            interaction = TextFieldModalInteraction(
                closeIconOnClick = { events += "close" },
                onDismiss = { events += "dismiss" },
            ),
        )
        host.childFragmentManager.executePendingTransactions()
        idle()
        return host to modal
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun closeIconReportsTheCloseThenTheDismissal() {
        val (host, modal) = show()
        assertTrue(modal.isAdded)

        // This path must call closeIconOnClick before onDismiss, giving ["close", "dismiss"].
        modal.dismissWithCancel()
        host.childFragmentManager.executePendingTransactions()
        idle()

        assertEquals(listOf("close", "dismiss"), events)
        assertFalse(modal.isAdded)
    }

    @Test
    fun closeFromTheViewModelOnlyReportsTheDismissal() {
        val (host, modal) = show()

        // The looper idles before and after the pending transactions run, so main-looper work from
        // closeDialog and the dismissal that follows both finish before the checks.
        modal.viewModel.closeDialog()
        idle()
        host.childFragmentManager.executePendingTransactions()
        idle()

        // Closing through the view model skips closeIconOnClick, so only "dismiss" is recorded.
        assertEquals(listOf("dismiss"), events)
        assertFalse(modal.isAdded)
    }
}
