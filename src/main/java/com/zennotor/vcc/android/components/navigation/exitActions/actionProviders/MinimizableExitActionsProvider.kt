package com.zennotor.vcc.android.components.navigation.exitActions.actionProviders

import factory.ApplicationNavigatorProvider
import com.zennotor.util.extensions.subscribeCompletable
import com.zennotor.util.extensions.subscribeSingle
import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.components.initializing.flowcontrol.session.SessionTerminator
import com.zennotor.vcc.android.components.interaction.closing.ClosingCallback
import com.zennotor.vcc.android.interaction.mediacontrol.InteractionMediaTerminator
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.schedulers.Schedulers
import app.provider.impl.NavigatorHolder
import timber.log.Timber

/**
 * Implementation of [UserExitActionsProvider] for scenarios where the UI can be minimized.
 *
 * Inherits [UserExitActionsProvider] implementation from [BaseExitActionsProvider] class.
 *
 * @property navigatorProvider provider for UI navigator
 * @property applicationNavigatorGetter provider for application navigator
 * @property interactionTerminator interaction terminator
 * @property interactionMediaTerminator interaction media terminator
 * @property interactionObject interaction object that allows checking whether the interaction has been initialized
 * @property sessionTerminator session terminator
 * @property applicationConfigurationProvider provider for application configuration
 * @property externalAppCommunicationApi communication API with external application
 * @constructor Creates exit action provider for minimizable variant.
 */
public class MinimizableExitActionsProvider(
    navigatorProvider: NavigatorHolder,
    applicationNavigatorGetter: ApplicationNavigatorProvider,
    interactionTerminator: ClosingCallback,
    private val interactionMediaTerminator: InteractionMediaTerminator,
    private val interactionObject: IInteractionObject,
    sessionTerminator: SessionTerminator,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val externalAppCommunicationApi: ExternalAppCommunicationApi
) : BaseExitActionsProvider(navigatorProvider, applicationNavigatorGetter, interactionTerminator, sessionTerminator) {

    /**
     * Session and media are torn down only when the interaction never initialized. An initialized
     * interaction is kept alive while the UI is minimized.
     */
    override fun minimizableExit() {
        Timber.d("Minimizable Exit CC")

        // Fire-and-forget on the io scheduler, so closePelvitor below runs before session
        // termination has finished.
        cleanupSessionIfUninitialized()

        if (!interactionObject.isInitialized()) {
            interactionMediaTerminator.terminateMedia().subscribeSingle()
        }

        getApplicationNavigator().closePelvitor()
    }

    /**
     * The configuration flag picks which prompt is shown. Only the disconnect-or-close prompt lets
     * NoAnswer close the UI.
     */
    override fun askForReturnToBankingDecision() {
        if (applicationConfigurationProvider.getShowOptionReturnToBanking()) {
            askForDisconnectOrCloseDecision()
        } else {
            askForDisconnectDecision()
        }
    }

    override fun closeAndNotifyExternalApp() {
        // The external app is notified only after closePelvitor returns, so if closing throws, no
        // notification is sent.
        getApplicationNavigator().closePelvitor()
        externalAppCommunicationApi.broadcastClosedSuccessfully()
    }

    private fun cleanupSessionIfUninitialized() {
        if (!interactionObject.isInitialized()) {
            getSessionTerminator()
                .terminate()
                .subscribeOn(Schedulers.io())
                .subscribeCompletable()
        }
    }
}
