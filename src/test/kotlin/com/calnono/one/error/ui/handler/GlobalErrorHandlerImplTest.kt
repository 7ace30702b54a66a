/*
 * Builds the real handler through GlobalErrorHandlerImplFactory from providers of a loading
 * manager, fake strings, a SessionManager and a fake Store, then takes the instance with get().
 * The SessionManager is assembled from real use cases over fakes, and its logout path ends in a
 * LogoutRepository fake that records each LogoutReason. The tests check that UNAUTHORIZED logs out
 * with the expiry text. They also check that a generic error shows a non-cancelable dialog in the
 * host's child fragment manager, and that the dialog's exit button runs the dismiss action once.
 */
package com.calnono.one.error.ui.handler

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activity.result.Ids
import app.lifecycle.BackgroundStateManager
import app.menu.sections.CoroutineScopeProvider
import app.resources5.LocalizedStrings
import app.store.Store
import app.timing.TimeRange
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.BuildTypeModel
import com.calnono.one.domain.model.logout.LogoutReason
import com.calnono.one.domain.type.logout.LogoutCasesType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.button.DebouncingButton
import com.calnono.one.sessionmanager.domain.usecases.CheckSessionUseCase
import com.calnono.one.sessionmanager.domain.usecases.LogoutUseCase
import com.calnono.one.sessionmanager.domain.usecases.RenewSessionUseCase
import com.calnono.one.sessionmanager.ui.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourceIds
import session.LogoutRepository

/** The app's global error handler, built by its factory, under the shared error dispatch. */
@RunWith(RobolectricTestRunner::class)
class GlobalErrorHandlerImplTest {

    private val logouts = mutableListOf<LogoutReason>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val sessionManager = SessionManager(
        CheckSessionUseCase(fake(), UnconfinedIoDispatchers),
        RenewSessionUseCase(fake(), UnconfinedIoDispatchers),
        LogoutUseCase(fake<LogoutRepository> { _, a -> logouts += a[0] as LogoutReason; Unit }, UnconfinedIoDispatchers),
        object : CoroutineScopeProvider { override val ioScope = scope; override val computationScope = scope; override val default = scope },
        fake<BuildTypeModel> { _, _ -> false },
        BackgroundStateManager(),
        fake<TimeRange> { _, _ -> null }
    )
    /**
     * Answers are chosen by the first argument. Unknown ids get "text", so labels the tests do not
     * check still resolve.
     */
    private val strings = fake<LocalizedStrings> { _, args ->
        when (args[0]) {
            ResourceIds.sessionExpiredMessage -> "Your session has expired"
            ResourceIds.exitButtonText -> "Exit"
            else -> "text"
        }
    }
    private val handler = GlobalErrorHandlerImplFactory.create(
        { LoadingFragmentManager(LoadingViewModelManager()) }, { strings }, { sessionManager }, { fake<Store>() }
    ).get()

    private fun hostFragment(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its child fragment manager is ready before
        // the handler uses it.
        return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
    }

    @Test
    fun anExpiredSessionLogsOutWithTheExpiryMessage() {
        handler.handleError(hostFragment(), GlobalErrorType.UNAUTHORIZED)

        assertEquals(listOf(LogoutReason(LogoutCasesType.EXPIRED_SESSION, "Your session has expired")), logouts)
    }

    @Test
    fun aGenericErrorWithAMessageShowsAnExitDialogThatRunsTheDismissAction() {
        val host = hostFragment()
        var dismissed = 0

        handler.showGenericError(host, "Transfer failed") { dismissed++ }
        // Runs the dialog's pending add first, then idles the looper so posted work completes and
        // the dialog's view exists.
        host.childFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        // The handler is expected to use this tag. The cast fails the test if a different fragment
        // type is found.
        val dialog = host.childFragmentManager.findFragmentByTag("tag:popupFragment") as GenericDialogFragment
        assertFalse(dialog.isCancelable)
        val root = dialog.requireView()
        assertEquals("Transfer failed", root.findViewById<TextView>(Ids.titleText).text.toString())
        val exit = root.findViewById<DebouncingButton>(Ids.dialog_close_button)
        assertEquals("Exit", exit.text.toString())
        exit.performClick()
        // Idles again so any work the click posts to the main looper runs before dismissed is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)
    }
}
