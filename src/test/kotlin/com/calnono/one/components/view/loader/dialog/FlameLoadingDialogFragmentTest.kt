/*
 * Exercises FlameLoadingDialogFragment through LoadingFragmentManager, first by a direct
 * showFlameLoading call and then by a request made on a LoadingViewModelManager the screen is
 * subscribed to. The test application supplies the component the dialog is injected from, giving
 * it a fake string loader and a real OneTopBarManager. Compose nodes are found through an empty
 * compose rule, which searches the hierarchies of whatever activity Robolectric built. Each test
 * builds its own activity, adds a screen fragment under the tag "screen", and drains 200 ms of the
 * main looper after every step that posts work.
 */
package com.calnono.one.components.view.loader.dialog

import android.app.Application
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
import app.menu.sections.CoroutineScopeProvider
import com.calnono.flame.testing.fake
import com.calnono.flame.testing.registerFragmentActivity
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.pl.app.R
import component.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.injection.ComponentInjector
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * A flame loading opened with the defaults shows its title and, at the bottom, the default footer
 * beside the default footer icon (a drawable that Compose's painterResource must be able to draw); one
 * that the screen is recreated under (a rotation) comes back with the title it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FlameLoadingDialogFragmentTest.InjectingApplication::class)
class FlameLoadingDialogFragmentTest {

    /** The application's component as the dialog looks it up: it injects the dialog through its members injector. */
    class InjectingApplication : Application(), ComponentProvider {
        /**
         * Every call on the fake, whatever the method, reaches this lambda, which casts the first
         * argument to the dialog; so the injector is expected to be called only with the dialog
         * first.
         */
        private val injector = fake<ComponentInjector> { _, args ->
            val dialog = args[0] as FlameLoadingDialogFragment
            FlameLoadingDialogFragmentMembersInjector.injectStringLoader(dialog, fake())
            // The top bar manager is a real instance built over a fake and a real coroutine scope
            // provider, so the dialog can use it during the test.
            FlameLoadingDialogFragmentMembersInjector.injectToolbarManager(
                dialog, OneTopBarManager(fake(), CoroutineScopeProvider.CoroutineScopeProviderImpl())
            )
        }

        override fun getComponent(): Any = injector
    }

    class ScreenFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs all main-looper work due within the next 200 ms of virtual time; tests call it after
     * each step so the assertions see that work done.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun aDefaultFlameLoadingShowsItsFooterWithTheFooterIcon() {
        registerFragmentActivity()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScreenFragment(), "screen").commitNow()
        // The screen is looked up by tag, the same way the recreation test must find it again
        // afterwards.
        val screen = activity.supportFragmentManager.findFragmentByTag("screen")!!

        // Only the screen is passed, so the title, footer and footer icon all take their defaults,
        // which render as "Default title" and "Default footer".
        LoadingFragmentManager(LoadingViewModelManager()).showFlameLoading(screen)
        idle()

        compose.onNodeWithText("Default title").assertExists()
        compose.onNodeWithText("Default footer").assertExists()
    }

    @Test
    fun aRecreatedFlameLoadingKeepsItsTitle() {
        registerFragmentActivity()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScreenFragment(), "screen").commitNow()
        val screen = controller.get().supportFragmentManager.findFragmentByTag("screen")!!
        LoadingFragmentManager(LoadingViewModelManager())
            .showFlameLoading(screen, titleRes = R.string.easy_pay_loading_title)
        idle()

        // recreate destroys the activity and builds a new one from its saved state, so the screen
        // and its dialog child are restored by the fragment manager rather than re-added by the
        // test.
        controller.recreate()
        idle()

        // The earlier screen reference belongs to the destroyed activity; the restored screen is
        // found again by its tag.
        val recreated = controller.get().supportFragmentManager.findFragmentByTag("screen")!!
        // Exactly one flame dialog means recreation restored it once and nothing showed a second
        // copy.
        assertEquals(1, recreated.childFragmentManager.fragments.filterIsInstance<FlameLoadingDialogFragment>().size)
        // The restored dialog must show the title it was opened with, and the default title must
        // be absent.
        compose.onNodeWithText("Easy pay loading title").assertExists()
        compose.onNodeWithText("Default title").assertDoesNotExist()
    }

    @Test
    fun aCustomLoadingAskedForByAViewModelOpensWithItsFooterIcon() {
        registerFragmentActivity()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ScreenFragment(), "screen").commitNow()
        val screen = activity.supportFragmentManager.findFragmentByTag("screen")!!
        val viewModelManager = LoadingViewModelManager()
        // After subscription, a request made on viewModelManager opens a dialog on this screen,
        // which the final assertions confirm.
        LoadingFragmentManager(viewModelManager).subscribeInContainerLifecycle(screen)
        idle()

        // showCustom suspends, so runBlocking waits for it; with a delay of 0, the following idle
        // is enough for the dialog to appear.
        runBlocking { viewModelManager.showCustom(footerIconResId = R.drawable.alert_icon, delay = 0) }
        idle()

        val dialog = screen.childFragmentManager.fragments.filterIsInstance<FlameLoadingDialogFragment>().single()
        // The requested icon is stored in the dialog's arguments as an int under "footerIconRes".
        assertEquals(R.drawable.alert_icon, dialog.requireArguments().getInt("footerIconRes"))
    }
}
