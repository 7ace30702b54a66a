/*
 * Tests the call-me button timing in the voice-bot view model on Robolectric's main-looper clock.
 * The lock time comes from a fake settings store that answers only getString for
 * waitingTimeReactivateCallOption, returning 5000. The test presses the button, advances four
 * seconds and presses again, then advances the last second, checking effects and state along the
 * way.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

import android.os.Looper
import app.config.SettingsStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.gartavo.domain.usecase.DevicesUseCase
import com.calnono.one.pl.gartavo.domain.usecase.SendActivationCodeUseCase
import com.calnono.one.pl.gartavo.ui.features.voicebot.GartaVoVoiceBotViewModel.ViewEffect
import gartavo.api.GartaVoApi
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GartaVoVoiceBotViewModelTest {

    @Test
    fun `the call-me button locks for the configured time, a tap meanwhile warns`() {
        val io = UnconfinedIoDispatchers
        val api = fake<GartaVoApi>()
        // The timings in this test read 5000 as milliseconds: the button is still locked after 4 s
        // and unlocked after 5 s.
        val settings = fake<SettingsStore> { n, a ->
            check(n == "getString" && a[0] == "waitingTimeReactivateCallOption") { n }; "5000"
        }
        val viewModel = GartaVoVoiceBotViewModel(
            object : PolandSafeFlowUseCaseDelegate {
                // Both members throw when read, so any path that reaches error handling fails the
                // test.
                override val errorMapper get() = error("unused")
                override val errorManager get() = error("unused")
            },
            DevicesUseCase(api, io), SendActivationCodeUseCase(api, io), settings, CodeValidatorImpl()
        )
        val effects = mutableListOf<ViewEffect>()
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())
        // idleFor advances the looper's clock and runs the tasks that fall due within that time,
        // which drives delayed work such as the unlock.
        val looper = shadowOf(Looper.getMainLooper())

        viewModel.activateCallButton()
        looper.idleFor(Duration.ofSeconds(4))
        // A press while the button is locked adds no effect; it raises the in-progress warning
        // instead.
        viewModel.activateCallButton()
        assertEquals(listOf<ViewEffect>(ViewEffect.CallToUser), effects)
        assertEquals(true to true, viewModel.state.value.let { it.isCallMeButtonLocked to it.showCallInProgressWarning })
        looper.idleFor(Duration.ofSeconds(1))
        // At 5 s in total, the lock and the warning are cleared together.
        assertEquals(false to false, viewModel.state.value.let { it.isCallMeButtonLocked to it.showCallInProgressWarning })
    }
}
