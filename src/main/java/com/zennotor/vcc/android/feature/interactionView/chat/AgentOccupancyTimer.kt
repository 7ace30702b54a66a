/*
 * Schedules a one-shot delay, after which an agent-occupancy system message is shown in the chat.
 * It runs only if the feature is enabled in configuration and the chat is connected. Construction
 * arms the timer at once when the last message is an undelivered client message. Callers can also
 * arm it with startTimer and stop it with cancelTimer. A timerStarted flag keeps at most one
 * pending delay at a time.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AgentOccupancyTimer(
    private val messages: ChatMessageList,
    private val applicationConfigurationProvider: IClientApplicationConfigurationProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val chatComponent: ChatComponent
) {

    /**
     * Set when a delay is armed and cleared after the message is shown, so startTimer ignores
     * calls while one is pending but can arm again later.
     */
    private var timerStarted = false
    private var timerDisposable : Disposable? = null

    init {

        // Starts the wait only when the last message in the list is an undelivered client
        // message.
        val lastMessage = chatComponent.messageList.lastOrNull()

        if(lastMessage != null
            && lastMessage.source == ChatMessageSource.Client
            && !lastMessage.isDelivered){
            startTimer()
        }
    }
    private fun displayAgentOccupancyMessage() {
        Timber.d("Display agent occupancy message")
        chatComponent.showSystemMessage(
            ChatMessageSource.AgentOccupancy,
            textResourcesProvider.getText(ApplicationTextResourcesKey.AgentOccupancyInformation)
        )
    }

    fun hasAgentOccupancyMessage(): Boolean {
        // Checks the messages list given to the constructor, not chatComponent.messageList, which
        // init reads.
        return messages.any { message -> message.source == ChatMessageSource.AgentOccupancy }
    }

    fun isTimerActive(): Boolean {
        return timerDisposable != null && !timerDisposable!!.isDisposed
    }

    fun startTimer(){
        if(applicationConfigurationProvider.isAgentOccupancyInformation &&
            chatComponent.isConnected && !timerStarted){

            timerStarted = true;
            // The delay is read from configuration in seconds on each call, so a value of 30 shows
            // the message 30 seconds after startTimer.
            timerDisposable = Observable.timer(applicationConfigurationProvider.timeToDisplayAgentOccupancyInformation, TimeUnit.SECONDS).subscribeWithDefaults {
                displayAgentOccupancyMessage();
                timerStarted = false;
            }
        }
    }

    fun cancelTimer() = timerDisposable?.dispose()

}
