/*
 * Opens a title loading through LoadingFragmentManager.showTitleLoading on a tagged screen
 * fragment, then recreates the activity with Robolectric. It checks that the restored screen holds
 * exactly one OneLoadingDialogFragment whose Compose content shows the requested title and not the
 * default one. The main looper is drained 200 ms after each step that posts work.
 */
package com.calnono.one.components.view.loader.dialog

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.registerFragmentActivity
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A title loading that the screen is recreated under (a rotation) comes back with the title it was
 * opened with and stays a title-only loading.
 */
@RunWith(RobolectricTestRunner::class)
class OneLoadingDialogFragmentTest {

    class ScreenFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun aRecreatedTitleLoadingKeepsItsTitle() {
        registerFragmentActivity()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScreenFragment(), "screen").commitNow()
        val screen = controller.get().supportFragmentManager.findFragmentByTag("screen")!!
        // The title is passed as a string resource id, so the text expected after recreation is
        // that resource's value, "Easy pay loading title".
        LoadingFragmentManager(LoadingViewModelManager())
            .showTitleLoading(screen, titleResId = R.string.easy_pay_loading_title)
        idle()

        // Recreation builds a new activity from saved state; the screen and the dialog come back
        // through the fragment manager's restored state, not from this test.
        controller.recreate()
        idle()

        // Found again by tag, because the earlier screen instance belongs to the destroyed
        // activity.
        val recreated = controller.get().supportFragmentManager.findFragmentByTag("screen")!!
        assertEquals(1, recreated.childFragmentManager.fragments.filterIsInstance<OneLoadingDialogFragment>().size)
        compose.onNodeWithText("Easy pay loading title").assertExists()
        // The absence of the default title shows that the restored dialog did not rebuild its
        // content from defaults.
        compose.onNodeWithText("Default title res").assertDoesNotExist()
    }
}
