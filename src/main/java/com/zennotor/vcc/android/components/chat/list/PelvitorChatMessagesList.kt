/*
 * Keeps an ordered, observable list of chat messages and reports each insertion, move, change and
 * removal to registered listeners by index. New messages are checked against existing ones, so a
 * matching entry is updated or moved instead of being added twice. Position rules place history,
 * welcome messages and date separators at the front and live messages at the end, ahead of any
 * typing preview. Most mutating calls run inside withLock, and listeners are called from inside
 * that lock with indices that are valid at that moment. prependHistory builds a separate list with
 * date separators and does not touch this one.
 */
package com.zennotor.vcc.android.components.chat.list

import injection.config.AppScope
import app.sync.NamedLock
import app.sync.TimedLock
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.PelvitorChatDateSeparators
import com.zennotor.vcc.android.components.chat.isPreview
import java.util.LinkedList
import timber.log.Timber

/**
 * The object is itself the backing LinkedList, so the List methods read the same data that the
 * chat methods change. dateSeparatorsEnabled only affects insertDateSeparatorIfNeeded, and
 * accessibilityEnabled is passed to needsRefresh.
 */
@AppScope
@Suppress("MagicNumber")
class PelvitorChatMessagesList(
    private val dateSeparatorsEnabled: Boolean,
    private val accessibilityEnabled: Boolean,
) : LinkedList<ChatMessage>(),
    ChatMessageList {

    /**
     * Listeners are called in the order they were registered; sortMessages empties this list.
     */
    private var listUpdateListeners = mutableListOf<ChatMessageList.Listener>()

    private val messagesListSyncObject = NamedLock("messagesListSyncObject")
    private val lock = TimedLock(messagesListSyncObject)

    private var firstSeparatorPosition = -1

    /**
     * Scratch buffer for prependHistory that is cleared and refilled on each call.
     */
    private val historyMsgsPlusOne = mutableListOf<ChatMessage>()

    /**
     * The same instance is returned from every prependHistory call, so an earlier result is
     * overwritten by the next call.
     */
    private val historyWithSeparators = mutableListOf<ChatMessage>()

    override fun addMessage(chatMessage: ChatMessage): Unit = withLock {
        Timber.d("insertOrUpdateMessage, content: $chatMessage")

        if (chatMessage.source == ChatMessageSource.Client) {
            if (chatMessage.isPreviewMessage) {
                // A typing (preview) message is removed and inserted again.
                remove(chatMessage)
                Timber.d("insertOrUpdateMessage: removed typing message, chatMessage: $chatMessage")

                this.addMessage(chatMessage)
            }
        }

        // The first existing message, in list order, whose needsRefresh accepts the new one counts
        // as its duplicate.
        val foundDuplicate = this.firstOrNull { it.needsRefresh(chatMessage, accessibilityEnabled) }
        if (foundDuplicate != null) {
            val idx = indexOf(foundDuplicate)

            when (chatMessage.source) {
                ChatMessageSource.Client, ChatMessageSource.ClientGhost -> {
                    // The cached client message takes over the server's fields.
                    Timber.d("insertOrUpdateMessage, foundDuplicate: updating cached client msg to match server")
                    Timber.d("duplicate: $foundDuplicate")
                    Timber.d("new msg: $chatMessage")
                    foundDuplicate.mergeServerFields(chatMessage)
                }
                else -> {
                    // A duplicate consultant message is not added again, only reported as changed.
                    Timber.d("insertOrUpdateMessage: found duplicate consultant msg, not adding it to chat")
                    notifyListeners { it.onItemChanged(idx) }
                }
            }

            // The position is computed while the duplicate is still in the list, so a target after
            // idx drops by one once it is removed. For example, with size 5, no preview and the
            // duplicate at 2, the target 5 becomes 4, which is the last slot after removal.
            var insertionPosition = findInsertionPosition(foundDuplicate)
            if (insertionPosition > idx) insertionPosition--

            if (insertionPosition == idx) {
                notifyListeners { it.onItemChanged(idx) }
            } else {
                removeAt(idx)
                this.add(insertionPosition, foundDuplicate)
                // The object that moves is the existing one, with any merged fields, not the
                // incoming message.
                notifyListeners { it.onItemMoved(idx, insertionPosition) }
            }
        } else {
            // New message with no duplicate — add it to the list.
            val insertionPosition = findInsertionPosition(chatMessage)
            this.add(insertionPosition, chatMessage)
            notifyListeners { it.onItemAdded(insertionPosition) }

            // Optionally insert a date separator at the new message's position.
            if (insertDateSeparatorIfNeeded(chatMessage, insertionPosition)) {
                notifyListeners { it.onItemAdded(insertionPosition) }
            }
        }
    }

    /**
     * Copies the time, chat message id and external id from [chatMessage] (received from the server)
     * onto this cached copy.
     */
    private fun ChatMessage.mergeServerFields(chatMessage: ChatMessage) {
        // A ghost client message takes the source of the server's copy.
        if (this.source == ChatMessageSource.ClientGhost) this.source = chatMessage.source
        this.time = chatMessage.time
        this.chatMessageId = chatMessage.chatMessageId
        this.externalId = chatMessage.externalId
    }

    /**
     * Inserts a date separator at [insertionPosition] if [PelvitorChatDateSeparators] yields one for
     * [messageAdded] and the message at [insertionPosition] - 1.
     *
     * @return true if a separator was inserted.
     */
    private fun insertDateSeparatorIfNeeded(messageAdded: ChatMessage, insertionPosition: Int): Boolean {
        // At index 0 there is no earlier message to compare against.
        if (!dateSeparatorsEnabled || insertionPosition <= 0) return false

        val previousMessage = get(insertionPosition - 1)
        val dateSeparator = PelvitorChatDateSeparators().getSeparatorBetween(messageAdded, previousMessage)
        if (dateSeparator != null) {
            this.add(insertionPosition, dateSeparator)
            return true
        }

        return false
    }

    /**
     * Determines the correct insertion index for [message].
     *
     * Historical (but not session historical) messages, date separators and welcome messages, as well as
     * any message added to an empty list, go to position 0.
     * Other messages go to the end of the list, or one before the end if the list holds a preview message.
     */
    private fun findInsertionPosition(message: ChatMessage): Int {
        return if (this.isEmpty() ||
            (message.isHistorical && !message.isSessionHistorical) ||
            (message.isFileHistorical && !message.isSessionHistorical) ||
            (message.source == ChatMessageSource.DateSeparator) ||
            message.isWelcomeMessage
        ) {
            0
        } else {
            // Only whether a preview exists matters: any preview, wherever it sits, makes the
            // result size - 1. For [A, Preview, B] the result is 2.
            var lastPreview: ChatMessage? = null
            for (i in this.lastIndex downTo 0) {
                val item: ChatMessage = get(i)
                if (item.isPreview()) {
                    lastPreview = item
                    break
                }
            }

            if (lastPreview != null) this.size - 1 else this.size
        }
    }

    /**
     * No duplicate check, no separator and no position rules apply here; LinkedList.add throws if
     * position is outside 0..size.
     */
    override fun insertMessageAt(chatMessage: ChatMessage, position: Int) =
        withLock {
            Timber.d("insertAtPosition: [$position], content: $chatMessage")
            this.add(position, chatMessage)
            notifyListeners { it.onItemAdded(position) }
        }

    /**
     * Returns a new list built without taking the lock.
     */
    override fun filterMessages(predicate: (ChatMessage) -> Boolean) = filter(predicate)

    override fun removeMessagesBySource(source: ChatMessageSource, removeAllWithType: Boolean) {
        this.removeMessage({ it.source == source }, removeAllWithType)
    }

    /**
     * Removes the first matching message and returns it, or returns null without notifying if
     * nothing matches.
     */
    override fun findMessage(predicate: (ChatMessage) -> Boolean) = withLock {
        val findIndex = this.indexOfFirst(predicate)

        if (findIndex >= 0) {
            val found = this[findIndex]
            this.removeAt(findIndex)
            notifyListeners { it.onItemRemoved(findIndex) }
            found
        } else {
            null
        }
    }

    /**
     * The list is not changed; listeners get onItemChanged at the first index whose file id
     * matches, or at -1 when none matches.
     */
    override fun removeFileMessage(fileId: String) = withLock {
        notifyListeners { listener ->
            val index = indexOfFirst { it.getFileId() == fileId }
            listener.onItemChanged(index)
        }
    }

    override fun removeMessagesAfter(lastMessageExternalId: String): Unit = withLock {
        // Messages up to and including the one with lastMessageExternalId.
        val list = mutableListOf<ChatMessage>()
        var shouldContinue = true
        // Each message is added before the check, so the loop stops just after the one with the
        // matching externalId. With ids a, b, c and "b", it collects [a, b]; if no id matches, it
        // collects the whole list.
        for (chatMessage in this) {
            val isNotLast = chatMessage.externalId != lastMessageExternalId
            if (!shouldContinue) break
            list.add(chatMessage)
            shouldContinue = isNotLast
        }

        // Client messages in that prefix are marked delivered, and each is reported at its current
        // index.
        list.filter { chatMessage -> chatMessage.isSourceClient() }
            .apply { if (isNotEmpty()) { forEach { chatMessage -> chatMessage.setDelivered(true); notifyListeners { it.onItemChanged(this@PelvitorChatMessagesList.indexOf(chatMessage)) } } } }
    }

    /**
     * Not locked, and the same listener can be added more than once.
     */
    override fun addListener(listener: ChatMessageList.Listener) {
        listUpdateListeners.add(listener)
    }

    override fun sortMessages() {
        listUpdateListeners.clear()
    }

    override val size: Int
        get() = super.size

    override fun contains(element: ChatMessage): Boolean = super.contains(element)

    override fun indexOf(element: ChatMessage): Int = super.indexOf(element)

    override fun lastIndexOf(element: ChatMessage): Int = super.lastIndexOf(element)

    // This will remove only first entry of message
    override fun remove(element: ChatMessage): Boolean = super.remove(element)

    /**
     * toList copies the input before iterating, and each message goes through addMessage's
     * duplicate and position rules under its own lock.
     */
    override fun addMessages(messages: List<ChatMessage>) =
        messages.toList().forEach { addMessage(it) }

    override fun notifyDataSetChanged() {
        notifyListeners { it.onDataSetChanged() }
    }

    override fun prependHistory(historyMessages: List<ChatMessage>): MutableList<ChatMessage> {
        withLock {
            historyMsgsPlusOne.clear()
            // The current last message is added to the history when it is missing, so separators
            // can also be computed at the boundary between history and the present list.
            historyMsgsPlusOne.addAll(
                this.lastOrNull()?.let { lastMessage ->
                    if (!historyMessages.contains(lastMessage)) historyMessages.plus(lastMessage)
                    else historyMessages
                } ?: historyMessages,
            )

            historyWithSeparators.clear()
            historyWithSeparators.addAll(historyMessages)

            // Each pair holds a separator and an index into historyWithSeparators; pairs are
            // applied in the order returned, and each insert shifts the later entries.
            PelvitorChatDateSeparators()
                .calculateDateSeparators(historyMsgsPlusOne)
                .forEach { dateSeparatorPair ->
                    historyWithSeparators.add(dateSeparatorPair.second.toInt(), dateSeparatorPair.first)
                    // The counter is the number of equal separators already in this list plus one.
                    dateSeparatorPair.first.separatorCounter = this.count { it == dateSeparatorPair.first } + 1
                }
        }

        return historyWithSeparators
    }

    override fun release() = withLock {
        // Iterates over a snapshot of the historical messages; each removal is reported at its
        // index taken before that message is removed.
        for (chatMessage in this.filter { it.isHistorical }) {
            val index = this.indexOf(chatMessage)
            notifyListeners { it.onItemRemoved(index) }

            this.remove(chatMessage)
        }
    }

    /**
     * Removes all date separators from the list and inserts freshly calculated ones
     */
    override fun loadHistory() = withLock {
        // Old separators are removed one by one, each reported at its index at that moment, before
        // new ones are calculated over the whole list and inserted in the order returned.
        this.filter { it.source == ChatMessageSource.DateSeparator }
            .forEach {
                val dateSeparatorPosition = indexOf(it)
                if (dateSeparatorPosition >= 0) {
                    this.removeAt(dateSeparatorPosition)
                    this.notifyListeners { item -> item.onItemRemoved(dateSeparatorPosition) }
                }
            }

        PelvitorChatDateSeparators().calculateDateSeparators(this).forEach {
            this.add(it.second.toInt(), it.first)
            this.notifyListeners { item -> item.onItemAdded(it.second.toInt()) }
        }
    }

    fun removeMessage(predicate: (ChatMessage) -> Boolean, removeAllWithPredicate: Boolean) = withLock {
        // All mode collects the matches first and then removes each by equality; otherwise only
        // the last match is removed. For [X, Y, X] with predicate X, all mode removes at 0 and
        // then at 1, while single mode removes at 2.
        if (removeAllWithPredicate) {
            val toRemove = filter(predicate)
            toRemove.forEach { message ->
                val idx = indexOf(message)

                if (idx >= 0) {
                    removeAt(idx)
                    notifyListeners { it.onItemRemoved(idx) }
                }
            }
        } else {
            val idx = indexOfLast(predicate)

            if (idx >= 0) {
                removeAt(idx)
                notifyListeners { it.onItemRemoved(idx) }
            }
        }
    }

    /**
     * Invokes [action] for every registered listener
     */
    private fun notifyListeners(action: (ChatMessageList.Listener) -> Unit) {
        // Runs on the caller's thread, so when called from withLock the listeners run while the
        // lock is held.
        listUpdateListeners.forEach {
            action(it)
        }
    }

    /**
     * Runs [operation] while holding [lock].
     */
    private fun <T> withLock(operation: () -> T): T =
        try {
            lock.acquire()
            operation()
        } finally {
            lock.release()
        }
}
