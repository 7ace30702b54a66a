/*
 * A listener records the positions of added and changed rows, and message() builds messages at one
 * fixed default time. The tests check that a server copy merges into a local ghost row and which
 * rows removeMessagesAfter changes.
 */
package com.zennotor.vcc.android.components.chat.list

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.Date

class PelvitorChatMessagesListTest {

    private val list = PelvitorChatMessagesList(dateSeparatorsEnabled = false, accessibilityEnabled = false)
    private val changed = mutableListOf<Int>()
    private val added = mutableListOf<Int>()

    init {
        list.addListener(object : ChatMessageList.Listener {
            override fun onItemAdded(position: Int) { added += position }
            override fun onItemRemoved(position: Int) = Unit
            override fun onItemChanged(position: Int) { changed += position }
            override fun onItemMoved(oldPosition: Int, newPosition: Int) = Unit
            override fun onDataSetChanged() = Unit
        })
    }

    private fun message(text: String, source: ChatMessageSource, externalId: String?, time: Long = 1_000L) =
        ChatMessage("Jan", text, Date(time), false, source, false, externalId, null)

    @Test
    fun serverCopyOfALocalGhostMessageUpdatesItInsteadOfAddingASecondRow() {
        val ghost = message("hello", ChatMessageSource.ClientGhost, null)
        list.addMessage(ghost)

        // Same text, but a new source, external id and time; the ghost object keeps its row and
        // takes the source and id.
        list.addMessage(message("hello", ChatMessageSource.Client, "ext-1", time = 2_000L))

        assertEquals(1, list.size)
        assertSame(ghost, list[0])
        assertEquals(ChatMessageSource.Client, ghost.source)
        assertEquals("ext-1", ghost.externalId)
        // Only the ghost's own addition was announced.
        assertEquals(listOf(0), added)
    }

    @Test
    fun deliveryReportChangesClientMessagesUpToTheReportedOne() {
        list.addMessage(message("a", ChatMessageSource.Client, "1"))
        list.addMessage(message("b", ChatMessageSource.Consultant, "2"))
        list.addMessage(message("c", ChatMessageSource.Client, "3"))
        list.addMessage(message("d", ChatMessageSource.Client, "4"))

        // Changes the client rows up to and including external id 3, at positions 0 and 2, skips
        // the consultant row and the later client row, and removes nothing.
        list.removeMessagesAfter("3")

        assertEquals(listOf(0, 2), changed)
        assertEquals(4, list.size)
    }
}
