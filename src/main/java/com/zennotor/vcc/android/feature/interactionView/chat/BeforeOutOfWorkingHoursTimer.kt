/*
 * Times an out-of-working-hours notice in the chat from a remaining-time count in seconds taken
 * from chatComponent.unreadCount. Construction either waits until the configured lead time before
 * that count runs out and then shows the notice, or shows it at once when less time remains. In
 * both cases the notice is removed and shown again when the count ends. Every countdown is kept in
 * one CompositeDisposable, so clearTimers stops all of them, including one started from inside
 * another's completion.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class BeforeOutOfWorkingHoursTimer(
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val chatComponent: ChatComponent,
    private val textResourcesProvider: ITextResourcesProvider,
    private val interactionObject: IInteractionObject
) {

    /**
     * Stays null when unreadCount is null, and then nothing is scheduled.
     */
    private var waitingTime: Long? = null
    private var timeToDisplayMessage = 0
    private var disposables = CompositeDisposable()

    init {
        initialize()
    }

    private fun initialize() {
        timeToDisplayMessage = applicationConfigurationProvider.timeToDisplayMessageBeforeOutOfWorkingHours()
        waitingTime = chatComponent.unreadCount?.toLong()

        if (waitingTime != null && applicationConfigurationProvider.isMessageBeforeOutOfWorkingHours) {
            // For example, a count of 600 with a lead time of 120 waits 480 seconds before showing
            // the notice, while a count of 60 shows it now and replaces it after 60 seconds.
            if (waitingTime!! >= timeToDisplayMessage) {
                scheduleMessageWaiting(waitingTime!! - timeToDisplayMessage)
            } else {
                addSystemMessage(
                    ChatMessageSource.OutOfWorkingHours,
                    textResourcesProvider.getText(ApplicationTextResourcesKey.MessageBeforeOutOfWorkingHours)
                )
                scheduleMessageVisibility(waitingTime!!)
            }
        }
    }

    fun clearTimers() {
        // clear disposes the pending countdowns but leaves the container usable for later adds.
        disposables.clear()
    }

    /**
     * take(time) over one-second ticks completes after about time seconds, and take(0) completes
     * at once. observeOn makes the completion run on the Android main thread, where the chat is
     * updated.
     */
    private fun scheduleMessageVisibility(time: Long) {
        // Runs once the countdown of the given number of seconds completes
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
            .timeInterval()
            .take(time)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDefaults(onComplete = {
                removeSystemMessage(ChatMessageSource.OutOfWorkingHours)
                addSystemMessage(
                    ChatMessageSource.OutOfWorkingHours,
                    textResourcesProvider.getText(ApplicationTextResourcesKey.MessageBeforeOutOfWorkingHours)
                )
            })

        disposables.add(disposable)
    }

    private fun scheduleMessageWaiting(time: Long) {
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
            .timeInterval()
            .take(time)
            .observeOn(AndroidSchedulers.mainThread()).subscribeWithDefaults(onComplete = {
                if (interactionObject.interactionType == InteractionType.Chat) {
                    // The notice is shown only if the interaction is still a chat when the wait
                    // ends; otherwise no further countdown starts.
                    addSystemMessage(
                        ChatMessageSource.OutOfWorkingHours,
                        textResourcesProvider.getText(ApplicationTextResourcesKey.MessageBeforeOutOfWorkingHours)
                    )
                    scheduleMessageVisibility(timeToDisplayMessage.toLong())
                }
            })

        disposables.add(disposable)
    }

    private fun addSystemMessage(systemMessageSource: ChatMessageSource, text: String) {
        chatComponent.showSystemMessage(systemMessageSource, text)
    }

    private fun removeSystemMessage(systemMessageSource: ChatMessageSource) {
        chatComponent.removeUserSystemMessage(systemMessageSource)
    }
}
