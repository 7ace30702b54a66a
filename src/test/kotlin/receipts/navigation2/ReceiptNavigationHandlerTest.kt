/*
 * Runs the real PrivateNavigationViewModel with the real ReceiptNavigationHandler and fakes
 * everything around them. The interpreter returns whatever option open() last set, and the
 * navigator records replaced classes and the dialog handed to hideDialog. Main is swapped for an
 * UnconfinedTestDispatcher and the use cases run on UnconfinedIoDispatchers, so startNavigation
 * finishes before the next line checks the records.
 */
package receipts.navigation2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.access2.AccessTypeStore
import app.navigation.internal.InternalNavigator
import app.navigation23.NavigationInterpreter
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.navigation.common.domain.usecase.ProcessNavigationUseCase
import com.calnono.one.navigation.common.ui.viewmodel.PrivateNavigationViewModel
import com.calnono.one.presentation.navigation.FragmentBackStackNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.receipts.navigation.ReceiptNavigation
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screen.tracking.ScreenTracker

/**
 * The bills shortcuts as the private area's navigation view model opens them with the receipts handler: every
 * available one opens the accounts screen; an unavailable bills shortcut is taken by the handler (no error), an
 * unavailable massive direct-debit change shows its own label as the error, any other shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptNavigationHandlerTest {

    private class AccountsScreen : Fragment()

    private val opened = mutableListOf<Class<*>>()
    private var shownDialog: DialogFragment? = null
    /**
     * Read by the fake interpreter on every navigation; null until open() sets it.
     */
    private var interpreted: NavigationOption? = null

    private val navigator = fake<FragmentBackStackNavigator> { name, args ->
        when (name) {
            "replace" -> opened += args[0] as Class<*>
            "hideDialog" -> shownDialog = args[0] as DialogFragment
            else -> error(name)
        }
    }

    private val strings = fake<LocalizedStrings> { _, args ->
        when (args[0]) {
            // The text the handler is expected to show as the error for an unavailable massive
            // change.
            ResourceIds2.massiveChangeDirectDebitLabel -> "Direct debits cannot be changed now"
            ResourceIds2.acceptText -> "Accept"
            else -> error("string")
        }
    }

    private val viewModel = PrivateNavigationViewModel(
        NoErrorExpected,
        ReceiptNavigationHandler(
            fake<ScreenProvider> { name, _ -> if (name == "getAccountsScreen") AccountsScreen::class.java else error(name) },
            strings
        ),
        GetNavigationUseCase(fake<InternalNavigator>(), UnconfinedIoDispatchers),
        ProcessNavigationUseCase(
            fake<NavigationInterpreter> { _, _ -> interpreted },
            fake<AccessTypeStore> { name, _ -> check(name == "setAccessType") },
            fake<GlobalPositionAlertManager> { name, _ -> if (name == "isPgEnabled") false else error(name) },
            UnconfinedIoDispatchers,
        ),
        strings,
        fake<ScreenTracker> { _, _ -> },
    )

    private fun open(navigation: ReceiptNavigation, availability: AvailabilityType) {
        // Must come before startNavigation: under unconfined dispatchers the interpreter is
        // reached at once, and setting it later would hand over the previous option.
        interpreted = NavigationOption(navigation, null, availability)
        viewModel.startNavigation(navigator, navigation, null)
    }

    /**
     * Replaced before each test so work on the main dispatcher runs at once; reset after each test
     * so later tests get the normal one.
     */
    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun everyAvailableBillsShortcutOpensTheAccountsScreen() {
        ReceiptNavigation.values().forEach { open(it, AvailabilityType.AVAILABLE) }

        // One accounts screen for each enum value, and no dialog.
        assertEquals(List(ReceiptNavigation.values().size) { AccountsScreen::class.java }, opened)
        assertNull(shownDialog)
    }

    @Test
    fun anUnavailableShortcutShowsAnErrorOnlyWhenTheHandlerHasALabelForIt() {
        // Both unavailable shortcuts are expected to be taken by the handler without any dialog.
        open(ReceiptNavigation.SHORTCUT_BILLS, AvailabilityType.NOT_AVAILABLE_VISIBLE)
        open(ReceiptNavigation.SHORTCUT_RETURNBILL, AvailabilityType.NOT_AVAILABLE_VISIBLE)
        assertNull(shownDialog)

        // Only this unavailable navigation produces a dialog, built from its own label.
        open(ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT, AvailabilityType.NOT_AVAILABLE_VISIBLE)
        assertTrue(shownDialog != null)
        // In this test, none of the three navigations opened a screen.
        assertEquals(emptyList<Class<*>>(), opened)
    }
}
