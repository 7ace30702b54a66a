package com.zennotor.vcc.shared.communication.proxies

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.RestRequest
import com.zennotor.vcc.shared.interaction.IInteractionObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every REST call carries the session and a fresh execution id; interaction and party ids only while an interaction runs, and file chunks always carry the interaction id but never the party. */
class CurrentSessionRestMessageInspectorTest {

    private fun inspect(method: String, running: Boolean): RestRequest {
        val interaction = fake<IInteractionObject> { name, _ ->
            when (name) {
                "getInteractionId" -> "I-1"; "getPartyId" -> "P-1"
                "isInteractionNonInitialized" -> !running; else -> false
            }
        }
        return RestRequest().also {
            CurrentSessionRestMessageInspector(fake { _, _ -> "S-1" }, interaction).inspectRequest(it, method)
        }
    }

    @Test
    fun runningInteractionAddsItsIds() {
        val ids = inspect("SendChatMessage", running = true).requestIdentifiers
        assertEquals(listOf("S-1", "I-1", "P-1"), listOf(ids.sessionId, ids.interactionId, ids.partyId))
        assertTrue(ids.executionId.startsWith("AND:"))
    }

    @Test
    fun fileChunkOutsideInteractionCarriesOnlyTheInteraction() {
        val ids = inspect("GetFileChunk", running = false).requestIdentifiers
        assertEquals(listOf("S-1", "I-1", null), listOf(ids.sessionId, ids.interactionId, ids.partyId))
    }
}
