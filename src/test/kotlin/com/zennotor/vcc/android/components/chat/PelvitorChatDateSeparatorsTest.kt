/*
 * calculateDateSeparators returns each separator paired with its position, counting separators
 * placed before it: day 4's at 0, its two messages at 1 and 2, so day 5's at 3, each separator's
 * time being the start of its day.
 */
package com.zennotor.vcc.android.components.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.GregorianCalendar

/** The chat's day separators: one before each day's first message, at its place in the list with separators counted. */
class PelvitorChatDateSeparatorsTest {

    private fun at(day: Int, hour: Int) = ChatMessage(GregorianCalendar(2024, 2, day, hour, 0).time, ChatMessageSource.Client)

    @Test
    fun eachDayStartsWithASeparatorAndTheSameDayNeedsNone() {
        val separators = PelvitorChatDateSeparators()
        val found = separators.calculateDateSeparators(listOf(at(4, 9), at(4, 18), at(5, 8)))
        assertEquals(listOf(0, 3), found.map { it.second })
        assertEquals(listOf(GregorianCalendar(2024, 2, 4).time, GregorianCalendar(2024, 2, 5).time), found.map { it.first.time })
        // getSeparatorBetween takes the newer message first and gives null within one day.
        assertNull(separators.getSeparatorBetween(at(4, 18), at(4, 9)))
        assertEquals(ChatMessageSource.DateSeparator, separators.getSeparatorBetween(at(5, 8), at(4, 18))!!.source)
    }
}
