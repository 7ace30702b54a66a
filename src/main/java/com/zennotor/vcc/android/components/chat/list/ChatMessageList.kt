package com.zennotor.vcc.android.components.chat.list

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource

/**
 * Chat history kept as a mutable list of messages. The extra methods report inserts, removals,
 * moves and changes to each attached Listener.
 */
interface ChatMessageList : MutableList<ChatMessage> {
  /**
   * Should be called when messages list is ready to be displayed: date separators are calculated
   * afresh for the whole list.
   */
  fun loadHistory()

  /**
   * Takes the first chat message matching predicate out of current chat history.
   * @return the removed chat message, or null when none matches.
   */
  fun findMessage(predicate: (ChatMessage) -> Boolean): ChatMessage?

  /**
   * Detaches every listener added with addListener.
   */
  fun sortMessages()

  /**
   * Add new item to list.
   * @param chatMessage message to be added to chat history.
   */
  fun addMessage(chatMessage: ChatMessage)
  /**
   * Add new items to list.
   * @param messages messages to be added to chat history.
   */
  fun addMessages(messages: List<ChatMessage>)

  /**
   * Adds at position specific chat message.
   */
  fun insertMessageAt(chatMessage: ChatMessage, position: Int)

  /**
   * Removes all messages from list.
   */
  override fun clear()

  /**
   * @return list with messages matching predicate.
   */
  fun filterMessages(predicate: (ChatMessage) -> Boolean): List<ChatMessage>

  /**
   * Method supposed to be called when no more data will be required from chat message list:
   * historical messages are removed.
   */
  fun release()

  /**
   * Receives change events by position in the list. onDataSetChanged is for changes that cannot be
   * described by single positions.
   */
  interface Listener {
    fun onItemAdded(position: Int)

    fun onItemRemoved(position: Int)

    fun onItemChanged(position: Int)

    // Both values are indexes in this list. oldPosition is where the item was before the move.
    fun onItemMoved(oldPosition:Int, newPosition:Int)

    fun onDataSetChanged()
  }

  /**
   * Adds listeners for insert/remove/move/modify items from chat message list.
   */
  fun addListener(listener: Listener)

  /**
   * Notify listeners that each item in the list changed.
   */
  fun notifyDataSetChanged()

  /**
   * Adds date separators to given history messages.
   * @return history messages with their date separators.
   */
  fun prependHistory(historyMessages: List<ChatMessage>) : List<ChatMessage>

  /**
   * Marks client messages up to, and including given message identified by its externalId as
   * delivered.
   */
  fun removeMessagesAfter(lastMessageExternalId: String)

  /**
   * Reports the message related to given file as changed.
   */
  fun removeFileMessage(fileId: String)

  /**
   * Remove messages of given source.
   */
  fun removeMessagesBySource(source: ChatMessageSource, removeAllWithType: Boolean)
}
