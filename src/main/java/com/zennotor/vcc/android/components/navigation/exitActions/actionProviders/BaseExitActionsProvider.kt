/*
 * Maps user exit actions to one of three kinds of outcome: a callback on the interaction
 * terminator (onFailed, onAccepted or onDismissed), a navigator call that closes or shows UI, or a
 * confirmation dialog whose answer picks the next step. Dialogs come from the application
 * navigator as Singles, and a failed dialog counts as YesAnswer, which does nothing. Full
 * termination runs the session terminator on the io scheduler and then closes the UI. Subclasses
 * build their own exit flows from the protected getters and the two dialog helpers.
 */
package com.zennotor.vcc.android.components.navigation.exitActions.actionProviders

import factory.ApplicationNavigatorProvider
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.util.extensions.subscribeSingle
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator
import com.zennotor.vcc.android.components.interaction.closing.ClosingCallback
import interaction.pelvitor.exit.UserExitActionsProvider
import io.reactivex.schedulers.Schedulers
import app.provider.impl.InteractionController
import app.provider.impl.InteractionController.ClosingAction
import app.provider.impl.NavigatorHolder
import timber.log.Timber

/**
 * Base implementation of [UserExitActionsProvider].
 *
 * @property navigatorProvider provider for UI navigator
 * @property applicationNavigatorGetter provider for application navigator
 * @property interactionTerminator interaction terminator
 * @property sessionTerminator session terminator
 * @constructor Creates base variant for exit action provider.
 */
public abstract class BaseExitActionsProvider(
    private val navigatorProvider: NavigatorHolder,
    private val applicationNavigatorGetter: ApplicationNavigatorProvider,
    private val interactionTerminator: ClosingCallback,
    private val sessionTerminator: SessionTerminator
) :
    UserExitActionsProvider {
    /**
     * The navigator is fetched from the getter on every call rather than kept, so each action uses
     * whatever instance the provider returns at that moment.
     */
    protected fun getApplicationNavigator(): InteractionController = applicationNavigatorGetter.get()
    protected fun getInteractionTerminator(): ClosingCallback = interactionTerminator
    protected fun getSessionTerminator(): SessionTerminator = sessionTerminator

    /**
     * Unlike screenSharingMinimize, this ends the session first. The UI closes only after
     * termination finishes, so this method returns before anything has closed.
     */
    override fun terminatePelvitor() {
        Timber.d("terminatePelvitor")
        cleanupSessionAndClosePelvitor()
    }

    /**
     * Only closes the UI; unlike terminatePelvitor, the session is not terminated here.
     */
    override fun screenSharingMinimize() {
        Timber.d("screenSharingMinimize")
        getApplicationNavigator().closePelvitor()
    }

    /**
     * A summary exit is reported to the terminator as a failure, while exitSessionExpired reports
     * the same kind of exit as accepted.
     */
    override fun exitSummary() {
        Timber.d("exitSummary")
        getInteractionTerminator().onFailed()
    }

    override fun exitInitialization() {
        Timber.d("exitInitialization")
        askForDisconnectDecision()
    }

    override fun exitSessionExpired() {
        Timber.d("exitSessionExpired")
        getInteractionTerminator().onAccepted()
    }

    override fun exitError() {
        Timber.d("exitError")
        cleanupSessionAndClosePelvitor()
    }

    override fun openInteractionView() {
        Timber.d("openInteractionView")
        getApplicationNavigator().showInteractionView()
    }

    override fun askForDisconnect() {
        Timber.d("askForDisconnect")
        askForDisconnectDecision()
    }

    /**
     * This does not pop a back stack. It always jumps to the navigator's main interaction screen
     * type, whatever screen was shown before.
     */
    override fun openPreviousScreen() {
        Timber.d("openPreviousScreen")
        navigatorProvider.navigator.let { navigator ->
            Timber.d("openPreviousScreen goToScreen:${navigator.mainInteractionScreenType}")
            navigator.goToScreen(navigator.mainInteractionScreenType)
        }
    }

    override fun disconnectAndClose() {
        Timber.d("disconnectAndClose")
        getInteractionTerminator().onDismissed()
    }

    /**
     * Only CancelAnswer has an effect, which is to dismiss the interaction. YesAnswer and NoAnswer
     * both leave everything as it is.
     */
    override fun askForCancelMessageSending() {
        Timber.d("askForCancelMessageSending")
        getApplicationNavigator().askIfCancelSendingMessage()
            .onErrorReturn {
                Timber.w(it, "callUserDisconnectDecision: error getting user answer")
                ClosingAction.YesAnswer
            }
            .subscribeSingle(onSuccess = {
                when (it) {
                    ClosingAction.YesAnswer -> {
                        // no-op
                    }
                    ClosingAction.NoAnswer -> {
                        // no-op
                    }
                    ClosingAction.CancelAnswer -> {
                        getInteractionTerminator().onDismissed()
                    }
                }
            })
    }

    /**
     * Shared by exitInitialization, askForDisconnect and subclasses. It handles answers the same
     * way as askForCancelMessageSending but shows the disconnect dialog.
     */
    protected fun askForDisconnectDecision() {
        Timber.d("callUserDisconnectDecision")
        getApplicationNavigator().askIfDisconnect()
            .onErrorReturn {
                Timber.w(it, "callUserDisconnectDecision: error getting user answer")
                ClosingAction.YesAnswer
            }
            .subscribeSingle(onSuccess = {
                when (it) {
                    ClosingAction.YesAnswer -> {
                        // no-op
                    }
                    ClosingAction.NoAnswer -> {
                        // no-op
                    }
                    ClosingAction.CancelAnswer -> {
                        getInteractionTerminator().onDismissed()
                    }
                }
            })
    }

    /**
     * A three-way dialog. NoAnswer closes the UI without ending the session, CancelAnswer
     * dismisses the interaction, and YesAnswer or a dialog error does nothing.
     */
    protected fun askForDisconnectOrCloseDecision() {
        Timber.d("callUserDisconnectOrCloseDecision")
        getApplicationNavigator().askIfDisconnectOrClose()
            .onErrorReturn {
                Timber.w(it, "callUserDisconnectOrCloseDecision: error getting user answer")
                ClosingAction.YesAnswer
            }
            .subscribeSingle(onSuccess = {
                Timber.d("callUserDisconnectOrCloseDecision decision:$it")
                when (it) {
                    ClosingAction.YesAnswer -> {
                        // no-op
                    }
                    ClosingAction.NoAnswer -> {
                        getApplicationNavigator().closePelvitor()
                    }
                    ClosingAction.CancelAnswer -> {
                        getInteractionTerminator().onDismissed()
                    }
                }
            })
    }

    /**
     * Logs and swallows any Exception thrown while closing. The first catch only gives
     * UninitializedPropertyAccessException, which comes from unset lateinit state, its own log
     * message.
     */
    private fun tryToClosePelvitor() {
        Timber.d("tryToClosePelvitor")
        try {
            getApplicationNavigator().closePelvitor()
        } catch (e: UninitializedPropertyAccessException) {
            Timber.w(
                e,
                "tryToClosePelvitor: UninitializedPropertyAccessException exception trying to close LB but navigator already unavailable"
            )
        } catch (e: Exception) {
            Timber.w(
                e,
                "tryToClosePelvitor: Exception exception trying to close LB but navigator already unavailable"
            )
        }
    }

    /**
     * Close is attempted in both the error callback (first lambda) and the completion callback
     * (second). As a result, the UI is closed whether session termination succeeds or fails.
     */
    private fun cleanupSessionAndClosePelvitor() {
        Timber.d("cleanupSessionAndClosePelvitor")
        getSessionTerminator()
            .terminate()
            .subscribeOn(Schedulers.io())
            .subscribeCompletable(
                {
                    Timber.w(it, "cleanupSessionAndClosePelvitor: error, proceeding to close anyway")
                    tryToClosePelvitor()
                },
                { tryToClosePelvitor() }
            )
    }
}
