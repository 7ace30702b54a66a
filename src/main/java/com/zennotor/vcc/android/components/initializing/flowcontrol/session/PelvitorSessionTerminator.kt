/*
 * Ends a session by merging three Completables: a network terminate call, clearing of local
 * session state, and release of the notification sound. They are subscribed together on the io and
 * main-thread schedulers, with no order between them. Errors from the network call are logged and
 * turned into completion, so terminate() can fail only when clearing or releasing fails.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.CANCELLED
import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider.InitializationStep.UNINITIALIZED
import com.zennotor.vcc.android.components.sound.NotificationSound
import com.zennotor.vcc.android.components.survey.ending.SurveyEnding
import com.zennotor.vcc.shared.communication.service.IVccClientSessionService
import com.zennotor.vcc.shared.interaction.SessionObject
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PelvitorSessionTerminator(
    private val clientSessionService: IVccClientSessionService,
    private val sessionObject: SessionObject,
    private val initializationStateProvider: InitializationStateProvider,
    private val chatMessagesList: ChatMessageList,
    private val surveyManagementComponent: SurveyEnding,
    private val notificationSound: NotificationSound,
    private val sessionCallbackComponent: SessionCallbackComponent
) : SessionTerminator {
    /**
     * Steps run in a fixed order: the chat list, then the survey, then a forced stop of the
     * callbacks, then the state reset, and the session object last. The CANCELLED then
     * UNINITIALIZED transitions are skipped when the state is already uninitialized, so a repeated
     * termination does not walk the states again.
     */
    private fun clearComponents(): Completable {
        return Completable.fromCallable {
            Timber.d("terminateSession: clearing components")
            chatMessagesList.clear()
            surveyManagementComponent.dispose()
            sessionCallbackComponent.stop(true)

            if (!initializationStateProvider.isUninitialized) {
                initializationStateProvider.transitionTo(CANCELLED)
                initializationStateProvider.transitionTo(UNINITIALIZED)
            }

            sessionObject.clear()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Runs on the main thread, unlike the other two branches.
     */
    private fun releaseSound(): Completable {
        return Completable.fromCallable {
            Timber.d("terminateSession: releasing sound")
            notificationSound.release()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * doOnComplete sits before onErrorComplete, so the success log appears only when the service
     * really completes. A failure is logged as ignored and then reported as completion.
     */
    private fun sendTerminateSession(): Completable {
        return Completable.create(this::callTerminateService)
            .doOnComplete(this::logSessionTerminated)
            .doOnError { e: Throwable -> Timber.w("sendTerminateSession: ignoring error - $e") }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Bridges the service's callback pair into the Rx emitter. The first lambda signals success
     * and the second passes the failure on.
     */
    private fun callTerminateService(emitter: CompletableEmitter) {
        Timber.d("terminateSession: call service")
        clientSessionService.terminate(
            {
                emitter.onComplete()
            },
            { throwable: Throwable -> emitter.onError(throwable) }
        )
    }

    private fun logSessionTerminated() {
        Timber.d("sendTerminateSession: session terminated successfully")
    }

    /**
     * Because mergeArray is used, an error from clearComponents or releaseSound fails the result
     * and disposes the branches still running.
     */
    override fun terminate(): Completable {
        return Completable.mergeArray(
            sendTerminateSession(),
            clearComponents(),
            releaseSound()
        )
    }
}
