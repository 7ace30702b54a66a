package com.zennotor.vcc.android.components.chat.history

import app.chat.mapper.ChatMessageMapper
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.MessageInterceptor
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.components.chat.receiving.ChatFilePreviewLoader
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.helpers.LinkFinder
import com.zennotor.vcc.android.rest.ChatHistoryItemDto
import com.zennotor.vcc.android.rest.GetNewMessagesRequest
import com.zennotor.vcc.android.rest.GetRecentChatMessagesRequest
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.communication.service.ICustomerChatService
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import io.reactivex.Single
import timber.log.Timber
import java.util.Date

/**
 * The chat history of the session, read from the customer chat service and mapped to chat
 * messages: the most recent page, the page before the oldest message read so far, and the
 * messages newer than the last one read. With history disabled every read gives an empty list.
 * The other collaborators are the ones the component graph hands to the history (list, files,
 * previews, links, avatars, session flow); the reads here need only the service and the mapper.
 */
class PelvitorChatHistory(
    private val chatList: ChatMessageList,
    private val messageSource: ChatMessageMapper,
    private val filesManager: FilesManager,
    private val receivingComponent: ChatFilePreviewLoader,
    private val chatState: MessageInterceptor,
    private val linkFinder: LinkFinder,
    private val configurationProvider: IClientApplicationConfigurationProvider,
    private val chatService: ICustomerChatService,
    private val historyEnabled: Boolean,
    private val timeProvider: ITimeProvider,
    private val avatarProvider: AvatarProvider,
    private val sessionFlow: SessionFlowController
) : ChatHistoryView {

    private val lock = Any()
    private var oldestMessageTime: Date? = null
    private var lastMessageExternalId: String? = null

    override fun getRecentMessages(): Single<List<ChatMessage>> = readPage(from = null)

    override fun getOlderMessages(): Single<List<ChatMessage>> =
        readPage(from = synchronized(lock) { oldestMessageTime })

    override fun getNewMessages(): Single<List<ChatMessage>> {
        if (!historyEnabled) return Single.just(emptyList())
        return Single.create { emitter ->
            val request = GetNewMessagesRequest().apply {
                lastMessageExternalId = synchronized(lock) { this@PelvitorChatHistory.lastMessageExternalId }
            }
            chatService.getNewMessages(request, { response ->
                emitter.onSuccess(remember(response.newestItems ?: emptyArray()))
            }, { exception ->
                Timber.w(exception, "getNewMessages failed")
                emitter.tryOnError(exception)
            })
        }
    }

    /**
     * Forgets where the last read ended, so the next reads start again from the newest messages.
     */
    override fun clearNewMessages() {
        synchronized(lock) {
            lastMessageExternalId = null
            oldestMessageTime = null
        }
    }

    private fun readPage(from: Date?): Single<List<ChatMessage>> {
        if (!historyEnabled) return Single.just(emptyList())
        return Single.create { emitter ->
            val request = GetRecentChatMessagesRequest().apply {
                this.from = from
                pageSize = HISTORY_PAGE_SIZE
            }
            chatService.getRecentChatMessages(request, { response ->
                emitter.onSuccess(remember(response.chatHistoryItems ?: emptyArray()))
            }, { exception ->
                Timber.w(exception, "getRecentChatMessages failed")
                emitter.tryOnError(exception)
            })
        }
    }

    private fun remember(items: Array<ChatHistoryItemDto>): List<ChatMessage> {
        val messages = messageSource.mapToHistoryMessages(items)
        synchronized(lock) {
            messages.mapNotNull { it.time }.minOrNull()?.let { oldest ->
                if (oldestMessageTime?.after(oldest) != false) oldestMessageTime = oldest
            }
            messages.maxByOrNull { it.time?.time ?: Long.MIN_VALUE }?.externalId?.let { lastMessageExternalId = it }
        }
        return messages
    }

    private companion object {
        const val HISTORY_PAGE_SIZE = 20
    }
}
