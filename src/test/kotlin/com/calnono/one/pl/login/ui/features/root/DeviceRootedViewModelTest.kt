/*
 * Tests the root-warning view model with a RootBeer subclass that gives a fixed isRooted answer. A
 * fake repository's getIsBlacklisted supplies the do-not-show-again flag, and its setDontShowAgain
 * records its argument. The warning shows only for a rooted device without that flag, and closing
 * with the flag stores it.
 */
package com.calnono.one.pl.login.ui.features.root

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.login.BlacklistedAppsRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.usecase.GetDontShowRootInfoAgainUseCase
import com.calnono.one.pl.login.domain.usecase.SetDontShowRootInfoAgainUseCase
import com.calnono.one.pl.login.ui.features.root.DeviceRootedViewModel.State
import com.scottyab.rootbeer.RootBeer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceRootedViewModelTest {

    /**
     * Arguments passed to setDontShowAgain, in call order.
     */
    private val saved = mutableListOf<Any?>()

    private fun viewModel(rooted: Boolean, dontShowAgain: Boolean): DeviceRootedViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Any other repository call fails with the method name.
        val repository = fake<BlacklistedAppsRepository> { n, a ->
            when (n) { "getIsBlacklisted" -> dontShowAgain; "setDontShowAgain" -> { saved += a[0]; Unit }; else -> error(n) }
        }
        val dispatchers = UnconfinedIoDispatchers
        return DeviceRootedViewModel(
            GetDontShowRootInfoAgainUseCase(dispatchers, repository), SetDontShowRootInfoAgainUseCase(dispatchers, repository),
            NoErrorExpected,
            object : RootBeer(app) { override fun isRooted() = rooted }, app
        )
    }

    private fun checked(rooted: Boolean, dontShowAgain: Boolean) = viewModel(rooted, dontShowAgain).apply {
        // The state is read after idling the main looper, once the check has run.
        checkIfRooted(); shadowOf(Looper.getMainLooper()).idle()
    }.state.value

    @Test
    fun `a rooted device shows the warning until the user chose not to see it again`() {
        assertEquals(State.Rooted, checked(rooted = true, dontShowAgain = false))
        // Rooted but flagged: the stored choice hides the warning, giving NotRooted.
        assertEquals(State.NotRooted, checked(rooted = true, dontShowAgain = true))
        assertEquals(State.NotRooted, checked(rooted = false, dontShowAgain = false))
    }

    @Test
    fun `closing the warning with do-not-show-again stores the choice`() {
        val viewModel = viewModel(rooted = true, dontShowAgain = false)
        viewModel.setDontShowAgain(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Closing moves the state to InfoClosed, and exactly one true was stored.
        assertEquals(State.InfoClosed, viewModel.state.value)
        assertEquals(listOf<Any?>(true), saved)
    }
}
