/*
 * Wires PrivateNavigationViewModel to a real ProcessNavigationUseCase and GetNavigationUseCase
 * over fakes that read mutable test fields. Each test sets interpreted, pgEnabled and
 * handlerTakesIt, and then calls startNavigation. It then checks the recorded calls, the dialog
 * the navigator received, and navigatingToDestination. The fakes read these fields only when
 * called, so a field set after the view model is built still takes effect. Around each test the
 * main dispatcher is replaced by an unconfined test dispatcher, so the work started by
 * startNavigation completes before the assertions.
 */
package com.calnono.one.navigation.common.ui.viewmodel

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.access2.AccessTypeStore
import app.activity.result.Ids
import app.navigation.internal.InternalNavigator
import app.navigation23.NavigationInterpreter
import app.navigation26.NavigationOptionHandler
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.navigation.common.domain.usecase.ProcessNavigationUseCase
import com.calnono.one.presentation.navigation.FragmentBackStackNavigator
import com.calnono.one.presentation.view.button.DebouncingButton
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.tracking.ScreenTracker

/**
 * The private area's navigation view model: a navigation is interpreted by ProcessNavigationUseCase,
 * an available option is opened through the option handler and tracked, an unavailable one that no
 * handler takes shows the handler's label in an error dialog with an accept button.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateNavigationViewModelTest {

    /**
     * Holds the names of handler calls, and of tracker calls prefixed with "tracker.", in the
     * order they happen.
     */
    private val calls = mutableListOf<String>()
    /**
     * Set from the argument of the navigator's hideDialog, the only call the fake navigator
     * accepts. It stays null when no dialog is passed.
     */
    private var shownDialog: DialogFragment? = null
    /**
     * What isPgEnabled returns. It is false by default, so only the blocked-navigation test turns
     * the preference check on.
     */
    private var pgEnabled = false
    /**
     * The option the fake interpreter returns for every navigation, read at call time.
     */
    private var interpreted: NavigationOption? = null
    /**
     * What the handler's handles call returns.
     */
    private var handlerTakesIt = false

    private val navigator = fake<FragmentBackStackNavigator> { name, args ->
        if (name == "hideDialog") shownDialog = args[0] as DialogFragment else error(name)
    }

    /**
     * label returns a fixed text and handles returns handlerTakesIt. Any other call, such as
     * navigate, returns Unit. Every call name is recorded.
     */
    private val handler = fake<NavigationOptionHandler> { name, _ ->
        calls += name
        when (name) {
            "label" -> "Not available now"
            "handles" -> handlerTakesIt
            else -> Unit
        }
    }

    /**
     * Records every tracker call with a "tracker." prefix and returns Unit.
     */
    private val tracker = fake<ScreenTracker> { name, _ -> calls += "tracker.$name" }

    private fun viewModel(): PrivateNavigationViewModel {
        // The access store and the internal navigator throw on any call, so a test fails if the
        // flow reaches them.
        val processNavigation = ProcessNavigationUseCase(
            fake<NavigationInterpreter> { _, _ -> interpreted },
            fake<AccessTypeStore> { name, _ -> error(name) },
            fake<GlobalPositionAlertManager> { name, _ -> if (name == "isPgEnabled") pgEnabled else error(name) },
            UnconfinedIoDispatchers,
        )
        return PrivateNavigationViewModel(
            NoErrorExpected,
            handler,
            GetNavigationUseCase(fake<InternalNavigator> { name, _ -> error(name) }, UnconfinedIoDispatchers),
            processNavigation,
            fake<LocalizedStrings> { _, args -> if (args[0] == ResourceIds2.acceptText) "Accept" else error("string") },
            tracker,
        )
    }

    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun availableNavigationIsOpenedAndTracked() {
        val viewModel = viewModel()
        // Set after the view model is built, which works because the interpreter fake reads this
        // field only when called.
        interpreted = NavigationOption(
            CoreNavigation.ZENREDEX,
            DestinationData(CoreNavigation.GLOBAL_POSITION),
            AvailabilityType.AVAILABLE,
        )

        viewModel.startNavigation(navigator, CoreNavigation.ZENREDEX, null)

        // The handler navigates, then the navigation's fraud context (out of scope) clears the tracker.
        assertEquals(listOf("navigate", "tracker.clear"), calls)
        assertNull(shownDialog)
        // An available navigation is expected to end with the flag set, and no error dialog is
        // passed to the navigator.
        assertTrue(viewModel.navigatingToDestination)
    }

    @Test
    fun unavailableNavigationShowsTheHandlersLabelWithAccept() {
        val viewModel = viewModel()
        interpreted = NavigationOption(CoreNavigation.GLOBAL_POSITION, null, AvailabilityType.NOT_AVAILABLE_VISIBLE)

        viewModel.startNavigation(navigator, CoreNavigation.GLOBAL_POSITION, null)

        // handles is asked first and returns false, so the handler's label is read for the error
        // text, and navigate is never called.
        assertEquals(listOf("handles", "label"), calls)
        assertFalse(viewModel.navigatingToDestination)
        val dialog = shownDialog as GenericDialogFragment
        // To inspect the dialog's views, it is shown in an activity that Robolectric builds.
        // Pending fragment transactions are executed and the looper is drained so that requireView
        // returns the created view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "error")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        // The description goes to the body layout's titleText.
        assertEquals("Not available now", root.findViewById<TextView>(Ids.titleText).text.toString())
        // The tertiary button carries the accept text returned by the LocalizedStrings fake.
        assertEquals("Accept", root.findViewById<DebouncingButton>(Ids.dialog_tertiary_button).text.toString())
    }

    @Test
    fun unavailableNavigationTakenByTheHandlerShowsNoError() {
        handlerTakesIt = true
        interpreted = NavigationOption(CoreNavigation.GLOBAL_POSITION, null, AvailabilityType.NOT_AVAILABLE_VISIBLE)

        viewModel().startNavigation(navigator, CoreNavigation.GLOBAL_POSITION, null)

        // Once handles returns true, label is never read and no dialog reaches the navigator.
        assertEquals(listOf("handles"), calls)
        assertNull(shownDialog)
    }

    @Test
    fun navigationBlockedByThePreferenceCheckOpensNothingAndStaysPending() {
        // With PG enabled, the available GLOBAL_POSITION option is still expected to produce
        // nothing that reaches the handler or the tracker.
        pgEnabled = true
        interpreted = NavigationOption(CoreNavigation.GLOBAL_POSITION, null, AvailabilityType.AVAILABLE)
        val viewModel = viewModel()

        viewModel.startNavigation(navigator, CoreNavigation.GLOBAL_POSITION, null)

        // The use case emits null for a guarded navigation; the flag raised at the start stays.
        assertTrue(calls.isEmpty())
        // The flag is expected to stay true even though nothing was opened.
        assertTrue(viewModel.navigatingToDestination)
    }
}
