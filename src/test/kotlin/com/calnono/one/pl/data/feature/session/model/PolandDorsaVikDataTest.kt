/*
 * Checks three things about PolandDorsaVikData: the format of its session id, which of its
 * realized transaction lists takes precedence, and when hasSession turns true.
 */
package com.calnono.one.pl.data.feature.session.model

import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PolandDorsaVikDataTest {

    private val gson = Gson()

    /**
     * Builds a TransactionsDTO that holds only a postingId, since the tests compare lists by that
     * id alone.
     */
    private fun transaction(id: Long): TransactionsDTO =
        gson.fromJson("{\"postingId\":$id}", TransactionsDTO::class.java)

    @Test
    fun `session id is 24 hex digits, fixed per instance and new per session`() {
        val data = PolandDorsaVikData()

        // The expected length comes from the class's own SESSION_ID_LENGTH constant, and only
        // lowercase hex digits match.
        assertTrue(data.getSessionId().matches(Regex("[0-9a-f]{${PolandDorsaVikData.SESSION_ID_LENGTH}}")))
        assertEquals(data.getSessionId(), data.getSessionId())
        assertNotEquals(data.getSessionId(), PolandDorsaVikData().getSessionId())
    }

    @Test
    fun `combined realized list wins, else domestic then international`() {
        val data = PolandDorsaVikData()
        data.garvaRenRealizedDomestic = listOf(transaction(1), transaction(2))
        assertEquals(listOf(1L, 2L), data.allGarvaRenRealized.map { it.postingId })

        data.garvaRenRealizedInternational = listOf(transaction(3))
        // With only domestic and international set, the combined view is domestic followed by
        // international: 1, 2, then 3.
        assertEquals(listOf(1L, 2L, 3L), data.allGarvaRenRealized.map { it.postingId })

        // Setting the combined list, even to an empty one, overrides both separate lists.
        data.garvaRenRealizedAny = emptyList()
        assertTrue(data.allGarvaRenRealized.isEmpty())
    }

    @Test
    fun `a session exists only once the global position is set`() {
        val data = PolandDorsaVikData()
        assertFalse(data.hasSession)

        // An empty JSON object is enough, because having any global position, whatever its
        // content, makes hasSession true.
        data.globalPosition = gson.fromJson("{}", PolandPGDTO::class.java)
        assertTrue(data.hasSession)
    }
}
