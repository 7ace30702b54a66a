/*
 * Works out where day separators belong in a chat message list. Days are found by truncating each
 * message time to local midnight with the default Calendar. One method compares two adjacent
 * messages and yields a separator only when the day advances; the other groups a whole list by day
 * and reports each separator with its index in the list it would form.
 */
package com.zennotor.vcc.android.components.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

class PelvitorChatDateSeparators {
    private fun truncateToDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    fun getSeparatorBetween(
        chatMessage: ChatMessage,
        previousChatMessage: ChatMessage
    ): ChatMessage? {

        val messageDay = truncateToDay((chatMessage.time))
        val previousMessageDay = truncateToDay((previousChatMessage.time))

        // A separator appears only when the newer message falls on a strictly later day; the same
        // or an earlier day gives null.
        val isAfter = messageDay.after(previousMessageDay)

        return if (isAfter) ChatMessage(
            messageDay,
            ChatMessageSource.DateSeparator
        ) else null
    }

    private fun findDateSeparator(index: Int, chatMessage: ChatMessage) =
        if (chatMessage.source == ChatMessageSource.DateSeparator)
            chatMessage to index
        else null

    /**
     * Groups keep the order in which each day first appears, so same-day messages that are apart
     * are pulled together; indices count separators too. Messages d1, d1, d2 yield [S1, m, m, S2,
     * m], so the result is (S1, 0) and (S2, 3).
     */
    fun calculateDateSeparators(messages: List<ChatMessage>): List<Pair<ChatMessage, Int>> {
        val grouped = messages
            .groupByTo(LinkedHashMap()) {
                truncateToDay(it.time)
            }
            .map { (date, messages) ->
                ChatMessage(date, ChatMessageSource.DateSeparator).let {
                    mutableListOf(it)
                }.apply {
                    addAll(messages)
                }
            }

        // reduce throws on an empty list, so an empty input returns here first.
        if (grouped.isEmpty()) {
            return arrayListOf()
        }

        // The first group's own list is extended in place and becomes the flattened result.
        val groupedByDateAndFlattened: List<ChatMessage> = grouped.reduce { acc, previous ->
            acc.addAll(previous)
            acc
        }

        return groupedByDateAndFlattened
            .asSequence()
            .mapIndexedNotNull { index, chatMessage ->
                findDateSeparator(index, chatMessage)
            }.toList()
    }
}
