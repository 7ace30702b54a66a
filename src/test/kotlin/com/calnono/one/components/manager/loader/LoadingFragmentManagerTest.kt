/*
 * Drives LoadingFragmentManager against a real screen fragment, with Robolectric's paused main
 * looper standing in for time. Advancing that clock checks the delayed show, a cancel before the
 * delay, dismissal and a repeated show of a loading dialog. The manager is built once per test
 * instance over a fresh LoadingViewModelManager. Each test reads the outcome through
 * isLoadingShowing or through the DialogFragments found in the screen's child manager.
 */
package com.calnono.one.components.manager.loader

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The loading dialog appears only once its delay has passed, a hide within the delay means it never
 * appears, a hide dismisses a shown one, and a second show while one is on screen adds no second
 * dialog.
 */
@RunWith(RobolectricTestRunner::class)
class LoadingFragmentManagerTest {

    /**
     * Returns a plain FrameLayout so the screen has a view once it is added to the activity's
     * content container.
     */
    class ScreenFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    class PlainDialog : DialogFragment()

    private val manager = LoadingFragmentManager(LoadingViewModelManager())

    private fun screen(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    /**
     * idleFor moves the looper clock forward by ms and runs each task due by then, so a delayed
     * show fires only once the advances add up to its delay.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun dialogs(fragment: Fragment) = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun theDialogShowsOnlyAfterItsDelay() {
        val screen = screen()

        // After 100 ms a show with a 150 ms delay is not yet due; the next 60 ms bring the total
        // to 160 ms, past the delay.
        manager.showDialog(screen, PlainDialog(), delay = 150)
        advance(100)
        assertFalse(manager.isLoadingShowing(screen))

        advance(60)
        assertTrue(manager.isLoadingShowing(screen))
    }

    @Test
    fun aHideWithinTheDelayMeansNothingIsShown() {
        val screen = screen()

        manager.showDialog(screen, PlainDialog(), delay = 150)
        advance(50)
        manager.hideLoading(screen)
        advance(500)

        assertFalse(manager.isLoadingShowing(screen))
        assertTrue(dialogs(screen).isEmpty())
    }

    @Test
    fun hideDismissesTheShownDialog() {
        val screen = screen()
        // No delay is passed here, so these checks rely on the default delay being due within the
        // 200 ms advanced.
        manager.showDialog(screen, PlainDialog())
        advance(200)
        assertTrue(manager.isLoadingShowing(screen))

        manager.hideLoading(screen)
        advance(200)

        assertFalse(manager.isLoadingShowing(screen))
    }

    @Test
    fun aSecondShowWhileOneIsOnScreenAddsNoDialog() {
        val screen = screen()
        val first = PlainDialog()
        manager.showDialog(screen, first)
        advance(200)

        // The second show uses a new instance, and the expected list holds only the first, so any
        // extra DialogFragment added would fail the check.
        manager.showDialog(screen, PlainDialog())
        advance(200)

        assertEquals(listOf(first), dialogs(screen))
    }
}
