/*
 * Builds pairs of ChatMessage values that differ in author, text, time, source, external id,
 * historical flag or server file id. For each pair it records what
 * ChatDiffCallback.areItemsTheSame answers. The nine answers are compared as one list, so a change
 * in the matching rules shows which position flipped.
 */
package com.zennotor.vcc.android.view.chat

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** The chat list's diff: when a new message is the same row as an old one (ghost copies, system notes, anonymous messages, attachments). */
class ChatDiffCallbackTest {

    private val diff = ChatDiffCallback()

    /**
     * Defaults: time 1 000 ms, no external id, not historical, no server file id.
     */
    private fun msg(author: String?, text: String, source: ChatMessageSource, time: Long = 1_000, externalId: String? = null,
                    historical: Boolean = false, fileId: String? = null) =
        ChatMessage(author, text, Date(time), false, source, false, 0L, historical, externalId, null).apply { fileIdServer = fileId }

    /**
     * Only item identity is checked here; content equality is not.
     */
    private fun same(old: ChatMessage, new: ChatMessage) = diff.areItemsTheSame(old, new)

    @Test
    fun aNewMessageIsTheSameRowOnlyByTheListsMatchingRules() {
        // A client's ghost copy, matched below against the Client message that follows it.
        val ghost = msg("Jan", "hi", ChatMessageSource.ClientGhost)
        val results = listOf(
            same(ghost, msg("Jan", "hi", ChatMessageSource.Client, time = 5_000)),
            same(ghost, msg("Jan", "hi", ChatMessageSource.Client, historical = true)),
            same(msg("SYSTEM", "Agent joined", ChatMessageSource.Consultant), msg("SYSTEM", "Agent joined", ChatMessageSource.SystemInformation, time = 9_000)),
            same(msg("", "ok", ChatMessageSource.Consultant, externalId = "e1"), msg(null, "ok", ChatMessageSource.SystemInformation, time = 7_000, externalId = "e1")),
            same(msg("", "ok", ChatMessageSource.Consultant), msg(null, "ok", ChatMessageSource.Consultant)),
            same(msg("", "ok", ChatMessageSource.Consultant), msg(null, "ok", ChatMessageSource.Consultant, time = 2_000)),
            same(msg("", "ok", ChatMessageSource.ChatSurvey, externalId = "e2"), msg("", "ok", ChatMessageSource.ChatSurvey, externalId = "e2", time = 3_000)),
            same(msg("Jan", "a.pdf", ChatMessageSource.ClientAttachment, fileId = "f1"), msg("Jan", "a.pdf (sent)", ChatMessageSource.ClientAttachment, fileId = "f1")),
            same(msg("Jan", "a.pdf", ChatMessageSource.ClientAttachment), msg("Jan", "b.pdf", ChatMessageSource.ClientAttachment)))

        // In order: ghost against client at 5 s matches; against a historical client it does not.
        // A SYSTEM note matches its system-information copy at 9 s. Equal external ids match
        // across source and an empty or null author. Empty and null authors match at the same time
        // but not 1 s apart. Survey entries sharing an id but not a time do not match. Attachments
        // match by file id despite new text, but without ids, different names do not.
        assertEquals(listOf(true, false, true, true, true, false, false, true, false), results)
    }
}
