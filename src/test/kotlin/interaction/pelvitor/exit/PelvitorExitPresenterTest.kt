/*
 * The presenter's fakes read the mutable fields `mode`, `state` and `type` on each call, and the
 * exit-actions fake records each method name called. As a result, every press is checked as
 * exactly one action name. The first constructor fake keeps the callback it is given. Until the
 * test invokes that callback with settings, an exit press gives disconnectAndClose even where the
 * settled rules would ask first. The navigator is absent until `navigator()` installs one, and the
 * chosen action changes with it.
 */
package interaction.pelvitor.exit

import app.provider.impl.NavigatorHolderImpl
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController.SessionMode
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.feature.interactionView.navigation.ScreenType
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.InteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import dagger.Lazy
import interaction.state.InteractionStateHolder
import org.junit.Assert.assertEquals
import org.junit.Test

/** Exit, back and summary-close presses of the video SDK become one exit action by settings, session mode, interaction state and screen. */
class PelvitorExitPresenterTest {

    /**
     * Lists the exit-action method names in call order. `single()` in exitWith fails if a press
     * triggers none or more than one.
     */
    private val actions = mutableListOf<String>()
    /**
     * Set when the presenter hands its callback to the first fake. Calling it with null delivers
     * the settings.
     */
    private var settingsCallback: Action1<IClientApplicationConfigurationProvider>? = null
    private var mode: SessionMode = SessionMode.Uninitialized
    private var state = InteractionObjectState.NonInitialized
    /**
     * The interaction type the InteractionObject reports. The back test switches it between Chat
     * and Video.
     */
    private var type = InteractionType.Video
    /**
     * Starts without a navigator. The rule tables below differ with and without one.
     */
    private val navigators = NavigatorHolderImpl()

    @Suppress("UNCHECKED_CAST")
    private val presenter = PelvitorExitPresenter(
        fake { _, args -> settingsCallback = args[0] as Action1<IClientApplicationConfigurationProvider>; null },
        navigators,
        fake<SessionFlowController> { name, _ -> if (name == "getSessionMode") mode else error(name) },
        fake<UserExitActionsProvider> { name, _ -> actions += name; null },
        fake<InteractionStateHolder> { name, _ -> if (name == "getState") state else error(name) },
        InteractionObject(fake(), fake(), Lazy { fake<InteractionStateHolder> { _, _ -> state } },
            Lazy { fake<app.interaction3.InteractionState> { _, _ -> type } }),
        fake())

    /**
     * Installs a navigator reporting these visible and main screen types. Any other navigator call
     * fails the test.
     */
    private fun navigator(visible: ScreenType, main: ScreenType) {
        navigators.navigator = fake<InteractionNavigator> { name, _ ->
            when (name) { "getVisibleScreenType" -> visible; "getMainInteractionScreenType" -> main; else -> error(name) }
        }
    }

    /**
     * Sets the mode and state, forgets earlier actions, presses exit and returns the one action
     * produced.
     */
    private fun exitWith(m: SessionMode, s: InteractionObjectState): String {
        mode = m; state = s; actions.clear()
        presenter.onExitPressed()
        return actions.single()
    }

    @Test
    fun exitPressChoosesTheActionBySettingsModeStateAndNavigator() {
        // Before settings arrive, AvWithCc while on a call closes at once. After settings, the
        // same pair asks for disconnect, as the last case below shows.
        assertEquals("disconnectAndClose", exitWith(SessionMode.CcSessionMode.AvWithCc, InteractionObjectState.OnCall))
        settingsCallback!!.call(null)

        val withoutNavigator = listOf(
            exitWith(SessionMode.Uninitialized, InteractionObjectState.OnCall),
            exitWith(SessionMode.NoWaiting, InteractionObjectState.OnHold),
            exitWith(SessionMode.CcSessionMode.AvWithCc, InteractionObjectState.NonInitialized),
            exitWith(SessionMode.CcSessionMode.ChatWithCc, InteractionObjectState.InitializationInProgress),
            exitWith(SessionMode.NoWaiting, InteractionObjectState.NonInitialized),
            exitWith(SessionMode.NonCc, InteractionObjectState.NonInitialized),
            exitWith(SessionMode.CcSessionMode.AvWithCc, InteractionObjectState.OnCall))
        // Without a navigator: Uninitialized+OnCall, ChatWithCc while initializing and
        // NoWaiting+NonInitialized close at once. NoWaiting+OnHold, NonCc+NonInitialized and
        // AvWithCc+OnCall ask first. Only AvWithCc+NonInitialized exits initialization.
        assertEquals(listOf("disconnectAndClose", "askForDisconnect", "exitInitialization", "disconnectAndClose",
            "disconnectAndClose", "askForDisconnect", "askForDisconnect"), withoutNavigator)

        // Video is both the visible and the main screen for the exit cases below.
        navigator(ScreenType.VIDEO, ScreenType.VIDEO)
        val withNavigator = listOf(
            exitWith(SessionMode.CcSessionMode.ChatWithCc, InteractionObjectState.InitializationInProgress),
            exitWith(SessionMode.CcSessionMode.CcFromDeeplink, InteractionObjectState.NonInitialized),
            exitWith(SessionMode.CcSessionMode.AvWithCc, InteractionObjectState.OnCall),
            exitWith(SessionMode.CcSessionMode.ChatWithCc, InteractionObjectState.Initialized),
            exitWith(SessionMode.NonCc, InteractionObjectState.OnCall),
            exitWith(SessionMode.NoWaiting, InteractionObjectState.InitializedWithId),
            exitWith(SessionMode.ModeUnset, InteractionObjectState.OnCall))
        // With a navigator, AvWithCc on a call asks about returning to banking instead of asking
        // for disconnect. ChatWithCc asks to cancel message sending while initializing and exits
        // minimizably once initialized. NoWaiting with an id closes and notifies the external app.
        assertEquals(listOf("askForCancelMessageSending", "disconnectAndClose", "askForReturnToBankingDecision",
            "minimizableExit", "askForDisconnect", "closeAndNotifyExternalApp", "askForDisconnect"), withNavigator)
    }

    @Test
    fun backReturnsToChatOrToTheMainScreenBeforeExiting() {
        // Settings must be delivered first, or the presses below would follow the pre-settings
        // behaviour.
        settingsCallback!!.call(null)
        mode = SessionMode.NonCc; state = InteractionObjectState.OnCall
        type = InteractionType.Chat
        // A chat interaction with the presentation screen visible opens the interaction view.
        navigator(ScreenType.PRESENTATION, ScreenType.CHAT)
        presenter.onBackPressed()
        type = InteractionType.Video
        // In a video interaction, when chat is visible and video is the main screen, back returns
        // to the previous screen.
        navigator(ScreenType.CHAT, ScreenType.VIDEO)
        presenter.onBackPressed()
        // When chat is both visible and main, there is nowhere to go back to, so back asks for
        // disconnect.
        navigator(ScreenType.CHAT, ScreenType.CHAT)
        presenter.onBackPressed()
        // In NonCc mode, closing the summary exits it. The same press in ChatWithCc mode opens the
        // interaction view.
        presenter.onCloseSummary()
        mode = SessionMode.CcSessionMode.ChatWithCc
        presenter.onCloseSummary()
        // One forced expiry records two actions, in this order: exitSessionExpired, then
        // terminatePelvitor.
        presenter.onForceSessionExpired()

        assertEquals(listOf("openInteractionView", "openPreviousScreen", "askForDisconnect", "exitSummary",
            "openInteractionView", "exitSessionExpired", "terminatePelvitor"), actions)
    }
}
