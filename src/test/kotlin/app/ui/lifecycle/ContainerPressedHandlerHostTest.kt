/*
 * Hosts a ContainerFragment in a real FragmentActivity, pushes ChildFragment instances onto its
 * child back stack and calls handlesBackPress on it directly. The container's handler is built
 * from the placeholder id and the nullable action on every read, so setting action after the
 * fragment is attached still takes effect. Each child answers the press with a fixed flag, so each
 * test chooses whether the child consumes it.
 */
package app.ui.lifecycle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.menu.sections.CoroutineScopeProviderFactory
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * A back press in a container fragment: the child in the placeholder is asked first; with child
 * entries the container's action runs, or else the child back stack is popped; with no entries
 * the press is not handled.
 */
@RunWith(RobolectricTestRunner::class)
class ContainerPressedHandlerHostTest {

    class ChildFragment(private val consumes: Boolean = false) : Fragment(), BackPressHandler {
        /**
         * Returns the constructor flag on every call, false by default.
         */
        override fun handlesBackPress(): Boolean = consumes
    }

    internal class ContainerFragment : Fragment(), ContainerPressedHandlerHost {
        var action: (() -> Unit)? = null
        override val backStackObservable = BackStackObservable(CoroutineScopeProviderFactory.newInstance())
        /**
         * A getter, not a stored value: each back press builds a handler that sees the action as
         * it is at that moment.
         */
        override val containerPressedHandler: ContainerPressedHandler
            get() = createContainerPressedHandler(PLACEHOLDER, action)

        /**
         * The FrameLayout takes PLACEHOLDER as its id, so child transactions can replace into it.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext()).apply { id = PLACEHOLDER }

        fun push(child: Fragment) {
            // addToBackStack makes each push one child back stack entry, which is what the handler
            // counts and pops.
            childFragmentManager.beginTransaction().replace(PLACEHOLDER, child).addToBackStack(null).commit()
            // Finishing the transaction here makes backStackEntryCount 1 as soon as push returns.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun container(): ContainerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ContainerFragment()
        // commitNow attaches the fragment and creates its view before returning, so the
        // placeholder view exists when push runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun withoutChildEntriesThePressIsNotHandled() {
        val fragment = container()

        assertFalse(fragment.handlesBackPress())
    }

    @Test
    fun withChildEntriesTheChildBackStackIsPopped() {
        val fragment = container()
        fragment.push(ChildFragment())

        assertTrue(fragment.handlesBackPress())
        // The pop is queued on the main looper; idling it lets the pop finish, so the count drops
        // from 1 to 0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun withChildEntriesTheActionRunsInsteadOfPopping() {
        val fragment = container()
        var runs = 0
        fragment.action = { runs++ }
        fragment.push(ChildFragment())

        assertTrue(fragment.handlesBackPress())
        assertEquals(1, runs)
        // The count stays 1, so the action ran instead of a pop rather than before one.
        assertEquals(1, fragment.childFragmentManager.backStackEntryCount)
    }

    @Test
    fun aChildThatConsumesThePressWinsOverTheAction() {
        val fragment = container()
        var runs = 0
        fragment.action = { runs++ }
        fragment.push(ChildFragment(consumes = true))

        assertTrue(fragment.handlesBackPress())
        // The child's true answer ends the press before the action is reached, so runs stays 0.
        assertEquals(0, runs)
    }

    private companion object {
        const val PLACEHOLDER = 0x7f0f1234
    }
}
