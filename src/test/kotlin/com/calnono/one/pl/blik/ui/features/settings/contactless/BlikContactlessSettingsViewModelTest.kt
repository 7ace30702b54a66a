/*
 * Covers toggling contactless BLIK through three real use cases that share one faked state source.
 * toggle logs every name called on the source in calls, runs the toggle, drains the main looper
 * and returns the checked state together with all effects. This lets each test assert both what
 * the screen shows and exactly which source methods were used: switching on must ask for strong
 * authentication and leave the toggle unchecked, while switching off goes straight to a refresh.
 */
package com.calnono.one.pl.blik.ui.features.settings.contactless

import android.os.Looper
import app.core.result.Result2
import app.sca2.PelmeVoStateSource
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikContactlessActivationStateUseCase
import com.calnono.one.pl.blik.domain.usecase.GetBlikContactlessStateUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.ConfirmBlikContactlessActivationUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlikContactlessSettingsViewModelTest {

    /**
     * Read by toggle and by the assertions; JUnit 4 creates a new test-class instance per test
     * method, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()
    /**
     * The authentication model the source returns; the NavigateToSca effect must carry this same
     * value.
     */
    private val sca = PolandPelmeVoModel("auth-7", "contactless")

    private fun toggle(enabled: Boolean): Pair<Boolean, List<ContactlessSettingsEffect>> {
        // Every called name is logged first; getPolandPelmeVoModel answers with sca and any other
        // name with Success(Unit).
        val source = fake<PelmeVoStateSource> { n, _ ->
            calls += n
            if (n == "getPolandPelmeVoModel") Result2.Success(sca) else Result2.Success(Unit)
        }
        val io = UnconfinedIoDispatchers
        val viewModel = BlikContactlessSettingsViewModel(
            GetBlikContactlessStateUseCase(source, io), ConfirmBlikContactlessActivationUseCase(source, io),
            ChangeBlikContactlessActivationStateUseCase(source, io),
            NoErrorExpected
        )
        val effects = mutableListOf<ContactlessSettingsEffect>()
        viewModel.events.onEach { effects += it }.launchIn(MainScope())
        viewModel.toggleBlikContactless(enabled)
        shadowOf(Looper.getMainLooper()).idle()
        // Pairs the checked flag with the effects so one assertEquals covers both.
        return viewModel.state.value.toggleChecked to effects
    }

    @Test
    fun `switching contactless BLIK on asks for strong authentication first`() {
        // Turning on leaves the toggle unchecked until authentication completes, and only the
        // model lookup is called on the source.
        assertEquals(false to listOf(ContactlessSettingsEffect.NavigateToSca(sca)), toggle(true))
        assertEquals(listOf("getPolandPelmeVoModel"), calls)
    }

    @Test
    fun `switching it off is applied at once`() {
        // Turning off emits ActivationDisabled and calls only refreshPelmeVo, with the toggle
        // reading false afterwards.
        assertEquals(false to listOf(ContactlessSettingsEffect.ActivationDisabled), toggle(false))
        assertEquals(listOf("refreshPelmeVo"), calls)
    }

    @Test
    fun aSwitchedOffToggleTakesTheLoaderAway() {
        // Any call other than refreshPelmeVo throws, so this test also fails if switching off
        // touches another source method.
        val source = fake<PelmeVoStateSource> { n, _ -> if (n == "refreshPelmeVo") Result2.Success(Unit) else error(n) }
        val io = UnconfinedIoDispatchers
        val viewModel = BlikContactlessSettingsViewModel(
            GetBlikContactlessStateUseCase(source, io), ConfirmBlikContactlessActivationUseCase(source, io),
            ChangeBlikContactlessActivationStateUseCase(source, io),
            NoErrorExpected
        )
        // Starts a collector with no action on the effects; only the state is asserted.
        viewModel.events.launchIn(MainScope())

        viewModel.toggleBlikContactless(false)
        shadowOf(Looper.getMainLooper()).idle()

        // After the off path completes, loading must be false.
        assertEquals(false, viewModel.state.value.loading)
    }
}
