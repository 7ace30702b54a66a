/*
 * Adapts session lifecycle callbacks to loads of extra session data: the survey on start, meeting
 * info on stop, older chat history on restart and the working hours state on close. Each load is
 * turned into a Completable whose errors are logged with Timber and then swallowed by
 * onErrorComplete. Callers can therefore chain these steps, and a failed load never stops the
 * chain.
 */
package com.zennotor.vcc.android.components.initializing.networking

import app.config4.InteractionConfig
import app.config2.WorkingHoursState
import app.misavio.MeetingInfoSource
import app.session.SessionLifecycle
import com.zennotor.vcc.android.components.chat.history.ChatHistoryView
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.shared.interaction.ISessionObject
import io.reactivex.Completable
import timber.log.Timber

class PelvitorSupplementarySessionResourcesProvider(
    private val outOfWorkingHoursStateProvider: WorkingHoursState,
    private val chatHistoryProvider: ChatHistoryView,
    private val sessionObject: ISessionObject,
    private val chatSurveyComponent: ChatSurveyComponent,
    private val meetingInfoProvider: MeetingInfoSource,
    private val interactionConfig: InteractionConfig
) : SessionLifecycle {

    override fun startSession(): Completable {
        // ignoreElement drops the fetched survey value, so only whether the request finished
        // matters here.
        return chatSurveyComponent.fetchSurvey().ignoreElement().doOnError {
            Timber.e(it, "downloadingSurveyFlow: downloadHistoricalSurvey failed")
        }.onErrorComplete()
    }

    override fun stopSession(): Completable {
        return if (interactionConfig.invitationTokenEnabled) {
            // retry(2) resubscribes at most twice after an error, giving up to three attempts
            // before the error is logged and turned into completion.
            meetingInfoProvider.loadMeetingInfo().retry(2).doOnError {
                Timber.e(it, "createSession: getMeetingInfo failed")
            }.onErrorComplete()
        } else {
            Timber.d("createSession: getMeetingInfo skipped")
            Completable.complete()
        }
    }

    override fun restartSession(forceNewSession: Boolean): Completable {
        // An existing session keeps its history unless a new session is forced
        val shouldLoadHistory = forceNewSession || sessionObject.sessionId.isNullOrEmpty()
        // For example, a call with forceNewSession false and a non-empty sessionId skips the
        // history load, while a null sessionId loads it whatever the flag is.
        return if (shouldLoadHistory) {
            chatHistoryProvider.getOlderMessages().ignoreElement().doOnError {
                Timber.e(it, "downloadingChatHistoryFlow: getChatHistory failed")
            }.onErrorComplete()
        } else {
            Completable.complete()
        }
    }

    override fun closeSession(): Completable {
        // As in stopSession, retry(2) allows up to three attempts before the failure is logged and
        // ignored.
        return outOfWorkingHoursStateProvider.fetchWorkingHoursState().retry(2).doOnError {
            Timber.e(it, "createSession: getOutOfWorkingHoursStates failed")
        }.onErrorComplete()
    }
}
