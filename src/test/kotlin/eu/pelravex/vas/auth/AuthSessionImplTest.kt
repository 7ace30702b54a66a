package eu.pelravex.vas.auth

import org.junit.Assert.assertEquals
import org.junit.Test

/** The marketplace session's level follows registration: registering lifts a guest to registered but never lowers an authenticated user; unregistering drops to anonymous; a reset returns to guest and resets the peers. */
class AuthSessionImplTest {

    @Test
    fun registrationMovesTheLevelAndResetReturnsToGuest() {
        var resets = 0
        val peers = object : Resettable {
            override fun reset() { resets++ }
            override fun isAvailable() = true
        }
        val session = AuthSessionImpl { peers }
        val levels = mutableListOf<Level>()
        session.setRegistered(true); levels += session.level
        session.setLevel(Level.AUTHENTICATED); session.setRegistered(true); levels += session.level
        session.setRegistered(false); levels += session.level
        session.reset(); levels += session.level
        assertEquals(listOf(Level.REGISTERED, Level.AUTHENTICATED, Level.ANONYMOUS, Level.GUEST), levels)
        assertEquals(listOf(1, false), listOf(resets, session.isAvailable))
    }
}
