/*
 * Shows a FlameModal in the child fragment manager of a host fragment inside a Robolectric
 * FragmentActivity. Before each assertion the test runs pending fragment transactions and idles
 * the main looper. This lets the show and the dismissal finish their work. The test checks that
 * the data handed to showModal becomes the view model's state, and that dismissWithCancel calls
 * the navigator's onCancel once and removes the modal.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.testing.registerFragmentActivity
import listeners.ModalNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The flame modal shown from a fragment: closing it reports the cancel to the navigator given to
 * showModal and dismisses it; its data reaches the shared view model as the sheet's state.
 */
@RunWith(RobolectricTestRunner::class)
class FlameModalTest {

    class HostFragment : Fragment()

    @Before
    fun registerHost() {
        registerFragmentActivity()
    }

    /**
     * The host is added without a container (tag "host"), so it exists only to supply a child
     * fragment manager.
     */
    private fun host(): HostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        return host
    }

    /**
     * This runs every task queued on Robolectric's main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun closingTheModalReportsTheCancelAndDismissesIt() {
        val host = host()
        var cancels = 0
        val data = ModalData(title = "Confirm transfer")
        val modal = FlameModal().showModal(
            fragmentManager = host.childFragmentManager,
            data = data,
            interaction = ModalNavigator(onCancel = { cancels++ }),
        )
        // showModal's transaction may be queued, so it is executed here before isAdded is checked.
        host.childFragmentManager.executePendingTransactions()
        idle()

        assertTrue(modal.isAdded)
        // The ModalData passed in must be the view model's state value, compared by equality.
        assertEquals(data, modal.viewModel.state.value)

        // This must count one onCancel and then leave the modal no longer added once the
        // transactions and looper have run.
        modal.dismissWithCancel()
        host.childFragmentManager.executePendingTransactions()
        idle()

        assertEquals(1, cancels)
        assertFalse(modal.isAdded)
    }
}
