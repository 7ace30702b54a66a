/*
 * Decides what happens when the user leaves or closes the interaction screens, and forwards every
 * decision to `UserExitActionsProvider`. It bases each choice on four things: whether remote
 * settings have arrived, the session mode from `SessionFlowController`, the interaction object's
 * state, and whether the navigator exists yet. The `onExitPressed` chain holds most of the logic.
 * `onBackPressed` handles two screen cases itself and falls back to that chain for everything
 * else. No decision is cached. Each getter re-reads its provider, and `getSessionMode()` can be
 * called several times within one decision.
 */
package interaction.pelvitor.exit

import app.provider.impl.NavigatorHolder
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.feature.interactionView.navigation.ScreenType
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.InteractionObject
import com.zennotor.vcc.shared.interaction.InteractionObjectState
import interaction.state.InteractionStateHolder
import injection.config.AppScope
import timber.log.Timber

@AppScope
open class PelvitorExitPresenter(
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val navigatorProvider: NavigatorHolder,
    private val sessionProvider: SessionFlowController,
    private val exitActionsProvider: UserExitActionsProvider,
    private val interactionStateProvider: InteractionStateHolder,
    private val interactionObject: InteractionObject,
    private val externalAppCommunicationApi: ExternalAppCommunicationApi
) : ExitActionsNavigator {

    /**
     * Stays false until the configuration provider runs the callback registered in `init`. While
     * it is false, any exit goes straight to `disconnectAndClose`.
     */
    private var settingsDownloaded = false

    init {
        applicationConfigurationProvider.invokeWhenRemoteSettingsAvailable {
            settingsDownloaded = true
        }
    }

    private val navigator
        get() = navigatorProvider.navigator

    private val mainInteractionScreenType
        get() = navigator.mainInteractionScreenType

    private val sessionFlowState
        get() = sessionProvider.getSessionMode()

    /**
     * Returns null before the navigator exists, which makes both screen checks in `onBackPressed`
     * fail and send the press to `onExitPressed`.
     */
    private val visibleScreenType: ScreenType?
        get() = if (isNavigatorInitialized) {
            navigator.visibleScreenType
        } else {
            null
        }

    /**
     * Reading the navigator throws `UninitializedPropertyAccessException` before it is set, so
     * that exception is treated as "not initialized" instead of being propagated.
     */
    private val isNavigatorInitialized
        get() = try {
            navigator
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }

    override fun terminatePelvitor() {
        Timber.d("terminatePelvitor")
        exitActionsProvider.terminatePelvitor()
    }

    override fun minimizeScreenSharing() {
        Timber.d("screenSharingMinimize")
        exitActionsProvider.screenSharingMinimize()
    }

    override fun onCloseSummary() {
        // Only the `ChatWithCc` mode returns to the interaction view. Every other mode, including
        // `Uninitialized`, exits the summary.
        if (sessionProvider.getSessionMode() == SessionFlowController.SessionMode.CcSessionMode.ChatWithCc) {
            Timber.d("onCloseSummary: CC - returning to chat")
            exitActionsProvider.openInteractionView()
        } else {
            Timber.d("onCloseSummary: not CC - exiting LB")
            exitActionsProvider.exitSummary()
        }
    }

    override fun onExitErrorScreen() {
        Timber.d("exitErrorScreenPressed")
        exitActionsProvider.exitError()
    }

    /**
     * Two cases are checked in order before falling back to the exit logic. First, a presentation
     * screen inside a chat interaction reopens the interaction view. Second, a visible chat screen
     * that is not the main screen goes to the previous screen. `mainInteractionScreenType` is only
     * read once `visibleScreenType` is `CHAT`, and that value implies the navigator is
     * initialized.
     */
    override fun onBackPressed() {
        Timber.d("backButtonPressed")
        if (interactionObject.isInitialized) {
            if (visibleScreenType?.isPresentation == true && interactionObject.interactionType == InteractionType.Chat) {
                exitActionsProvider.openInteractionView()
                return
            }
        }
        if (interactionObject.isInitialized) {
            if (visibleScreenType == ScreenType.CHAT && mainInteractionScreenType != ScreenType.CHAT) {
                exitActionsProvider.openPreviousScreen()
                return
            }
        }
        onExitPressed()
    }

    override fun onSessionExpired() {
        Timber.d("sessionExpired")
        exitActionsProvider.exitSessionExpired()
    }

    override fun onDisconnectPressed() {
        Timber.d("disconnectPressed")
        exitActionsProvider.askForDisconnect()
    }

    /**
     * Unlike onSessionExpired, this also terminates Pelvitor.
     */
    override fun onForceSessionExpired() {
        // The session-expired exit is requested before termination.
        Timber.d("forcePelvitorSessionExpired")
        exitActionsProvider.exitSessionExpired()
        exitActionsProvider.terminatePelvitor()
    }

    /**
     * The branches are tested top to bottom and the first match wins, so reordering them changes
     * behaviour. For example, missing settings or an `Uninitialized` mode closes immediately,
     * before any hold check. A transfer or hold state asks for confirmation before any
     * initialization check is made.
     */
    override fun onExitPressed() {
        Timber.d("exitButtonPressed")
        // Computed up front and used only by its own branch. It is true only when initialization
        // is in progress and the mode is a `CcSessionMode`.
        val isInteractionInitializingButIsCC =
            interactionObject.isInteractionInitializationInProgress && sessionFlowState is SessionFlowController.SessionMode.CcSessionMode

        when {
            !settingsDownloaded -> {
                Timber.d("onExit: settings not yet downloaded")
                exitActionsProvider.disconnectAndClose()
            }

            sessionProvider.getSessionMode() == SessionFlowController.SessionMode.Uninitialized -> {
                Timber.d("onExit: session flow uninitialized")
                exitActionsProvider.disconnectAndClose()
            }

            // While the call is being transferred or held, the user is asked to confirm instead of
            // being disconnected straight away.
            interactionStateProvider.state == InteractionObjectState.Transfer ||
                    interactionStateProvider.state == InteractionObjectState.OnHold ||
                    interactionStateProvider.state == InteractionObjectState.BeginHold -> {
                Timber.d("onExit: transfer/hold")
                exitActionsProvider.askForDisconnect()
            }

            // Covers the case where neither the interaction nor the navigator is set up.
            // `AvWithCc` is checked first so that it gets `exitInitialization`, while other CC
            // modes in the same situation fall to the next branch and close.
            !interactionObject.isInitialized && !isNavigatorInitialized && sessionFlowState == SessionFlowController.SessionMode.CcSessionMode.AvWithCc -> {
                Timber.d("onExit: initialization AvWithCc")
                exitActionsProvider.exitInitialization()
            }

            !interactionObject.isInitialized && !isNavigatorInitialized && sessionFlowState is SessionFlowController.SessionMode.CcSessionMode -> {
                Timber.d("onExit: initialization CC")
                exitActionsProvider.disconnectAndClose()
            }

            !interactionObject.isInitialized && sessionProvider.getSessionMode() !is SessionFlowController.SessionMode.CcSessionMode && sessionFlowState == SessionFlowController.SessionMode.NoWaiting -> {
                Timber.d("onExit: initialization NWC")
                exitActionsProvider.disconnectAndClose()
            }

            !interactionObject.isInitialized && sessionProvider.getSessionMode() !is SessionFlowController.SessionMode.CcSessionMode && sessionFlowState != SessionFlowController.SessionMode.NoWaiting -> {
                Timber.d("onExit: preinteraction non-CC")
                exitActionsProvider.askForDisconnect()
            }

            isInteractionInitializingButIsCC -> {
                Timber.d("onExit: initialization in-progress CC")
                exitActionsProvider.askForCancelMessageSending()
            }

            !interactionObject.isInitialized && sessionFlowState is SessionFlowController.SessionMode.CcSessionMode -> {
                Timber.d("onExit: preinteraction CC")
                exitActionsProvider.disconnectAndClose()
            }

            // Example: the interaction is initialized, the navigator is not yet set, and no hold
            // is active or CC initialization running. This reaches here and asks for disconnect
            // before any mode-based branch is tried.
            interactionObject.isInitialized && !isNavigatorInitialized -> {
                exitActionsProvider.askForDisconnect()
            }

            // From here down, the interaction and navigator are both ready, so the choice depends
            // only on the session mode.
            sessionFlowState == SessionFlowController.SessionMode.CcSessionMode.AvWithCc -> {
                Timber.d("onExit: AV with CC")
                exitActionsProvider.askForReturnToBankingDecision()
            }

            sessionFlowState is SessionFlowController.SessionMode.CcSessionMode -> {
                Timber.d("onExit: CC")
                exitActionsProvider.minimizableExit()
            }

            sessionFlowState == SessionFlowController.SessionMode.NonCc -> {
                Timber.d("onExit: NON CC")
                exitActionsProvider.askForDisconnect()
            }

            !interactionObject.isInitialized && sessionFlowState == SessionFlowController.SessionMode.NoWaiting -> {
                Timber.d("onExit: NWC non initialized")
                exitActionsProvider.disconnectAndClose()
            }

            interactionObject.isInitialized && sessionFlowState == SessionFlowController.SessionMode.NoWaiting -> {
                Timber.d("onExit: NWC initialized")
                exitActionsProvider.closeAndNotifyExternalApp()
            }

            else -> {
                Timber.w("onExit: undetermined conditions")
                exitActionsProvider.askForDisconnect()
            }
        }
    }
}
