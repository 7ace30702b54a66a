/*
 * Tests the session state that the factory builds over an in-memory cache and a fixed server time.
 * It covers starting the session by reading its data, and filling and reloading the dorsaVik data.
 * It also covers flags read from the selected customer context and adulthood judged by the server
 * date.
 */
package app.poland.session

import app.cache2.MapCacheStore
import app.common.time.Timestamped
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class PolandSessionRepositoryTest {

    /**
     * The day string is parsed as yyyyMMdd in the default time zone, so timeMillis is that day's
     * local midnight.
     */
    private class ServerTime(day: String) : Timestamped {
        override val date: Date = SimpleDateFormat("yyyyMMdd", Locale.US).parse(day)!!
        override val timeMillis: Long = date.time
    }

    private val gson = Gson()

    private fun repository(today: String): PolandSessionState =
        PolandSessionRepositoryFactory.newRepository(MapCacheStore(), ServerTime(today))

    private fun customer(json: String) = gson.fromJson(json, CustomerDTO::class.java)

    @Test
    fun `the session starts on first read and a reload keeps the session data`() {
        val session = repository("20240101")
        // Reading sessionData starts the session; the other tests also read it before calling
        // updateDorsaVik.
        val data = session.sessionData

        assertFalse(session.hasSession())
        session.updateDorsaVik { globalPosition = gson.fromJson("{}", PolandPGDTO::class.java) }
        // hasSession stays false after sessionData is read and turns true only once a global
        // position is set.
        assertTrue(session.hasSession())

        val before = session.dorsaVikData
        // dorsaVik() swaps in a new dorsaVik object without the global position, so hasSession is
        // false again while sessionData stays the same object.
        session.dorsaVik()
        assertNotSame(before, session.dorsaVikData)
        assertFalse(session.hasSession())
        assertSame(data, session.sessionData)
    }

    @Test
    fun `the selected context decides company and proxy checks`() {
        val session = repository("20240101")
        session.sessionData
        session.updateDorsaVik {
            // Of two contexts, only the MINI_COMPANY one is selected, and that one decides every
            // check below.
            customer = customer(
                "{\"customerContexts\":[{\"name\":\"me\",\"type\":\"INDIVIDUAL\",\"ownerId\":1,\"selected\":false}," +
                    "{\"name\":\"shop\",\"type\":\"MINI_COMPANY\",\"ownerId\":2,\"selected\":true}]}"
            )
        }

        assertTrue(session.isCompany())
        assertTrue(session.isMiniCompany())
        // A mini company counts as company, as mini company and as non-company at once, so these
        // flags are not mutually exclusive.
        assertTrue(session.isNonCompany())
        assertFalse(session.isIndividual())
        assertFalse(session.isProxy())
    }

    @Test
    fun `adult from the eighteenth birthday by server time`() {
        val born = "{\"dateOfBirth\":\"2005-03-10\"}"
        // Born 2005-03-10, the customer turns eighteen on 2023-03-10: a server day of 20230309 is
        // still a minor, and the birthday itself counts as adult.
        val dayBefore = repository("20230309").apply { sessionData; updateDorsaVik { customer = customer(born) } }
        val birthday = repository("20230310").apply { sessionData; updateDorsaVik { customer = customer(born) } }

        assertFalse(dayBefore.isAdult)
        assertTrue(birthday.isAdult)
    }
}
