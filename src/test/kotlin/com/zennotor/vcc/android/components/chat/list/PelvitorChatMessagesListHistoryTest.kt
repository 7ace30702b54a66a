/*
 * Checks prependHistory's result, which holds date separators even though the list is made with
 * them disabled. day() clears every calendar field first, so day(n) with no hour is the start of
 * that day, the time a separator carries.
 */
package com.zennotor.vcc.android.components.chat.list

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

class PelvitorChatMessagesListHistoryTest {

    private val list = PelvitorChatMessagesList(dateSeparatorsEnabled = false, accessibilityEnabled = false)

    private fun day(dayOfMonth: Int, hour: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, dayOfMonth, hour, 0) }.time

    private fun message(text: String, externalId: String, time: Date) =
        ChatMessage("Jan", text, time, false, ChatMessageSource.Consultant, false, externalId, null)

    @Test
    fun historyFromAnEarlierDayEndsWithTheSeparatorOfTheDayTheChatGoesOnIn() {
        list.addMessage(message("today", "2", day(11, hour = 12)))

        // Expected: separator for day 10, the history message, then the separator of day 11, where
        // the list already goes on.
        val result = list.prependHistory(listOf(message("yesterday", "1", day(10, hour = 12))))

        assertEquals(
            listOf(ChatMessageSource.DateSeparator, ChatMessageSource.Consultant, ChatMessageSource.DateSeparator),
            result.map { it.source },
        )
        assertEquals(day(10), result[0].time)
        assertEquals(day(11), result[2].time)
    }

    @Test
    fun historyThatAlreadyHoldsTheLastMessageGetsItOnlyOnce() {
        val last = message("today", "2", day(11, hour = 12))
        list.addMessage(last)

        // The last history entry is the very message already in the list; it appears once in the
        // result, after day 11's separator.
        val result = list.prependHistory(listOf(message("yesterday", "1", day(10, hour = 12)), last))

        assertEquals(
            listOf(
                ChatMessageSource.DateSeparator,
                ChatMessageSource.Consultant,
                ChatMessageSource.DateSeparator,
                ChatMessageSource.Consultant,
            ),
            result.map { it.source },
        )
        assertEquals(day(11), result[2].time)
    }
}
