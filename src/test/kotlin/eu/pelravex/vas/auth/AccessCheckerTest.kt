package eu.pelravex.vas.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A marketplace call's access rules: a logged-in level below the one needed asks to log in (401); a guest who must register is refused (403). */
class AccessCheckerTest {

    private fun check(current: Level, vararg rules: List<Level>) =
        AccessChecker(CombinedLevels({ current }, { it.levels })).map(RuleSet { rules.map { levels -> Rule { levels } } })

    @Test
    fun aTooLowLevelAsksToLogInAndAGuestIsRefused() {
        assertNull(check(Level.REGISTERED, AccessLevels.all, AccessLevels.registeredAndUp))
        assertEquals(401, check(Level.REGISTERED, AccessLevels.anonymousAndUp, AccessLevels.authenticatedOnly)!!.statusCode)
        assertEquals(403, check(Level.GUEST, AccessLevels.registeredAndUp)!!.statusCode)
    }
}
