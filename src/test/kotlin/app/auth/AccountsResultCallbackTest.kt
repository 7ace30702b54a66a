/*
 * Runs AccountsResultCallback on a RegistrationRequest carrying one REGISTER status, whose extras
 * list the offered auth types under "AuthTypes". The test then reads level, registered flag and
 * items from a real AuthSessionImpl. Only the status code differs between the tests: 0 in one, 3
 * in the other.
 */
package app.auth

import eu.pelravex.vas.auth.AuthSessionImpl
import eu.pelravex.vas.auth.Level
import eu.pelravex.vas.auth.Resettable
import eu.pelravex.vas.auth2.AuthType
import eu.pelravex.vas.auth2.RegistrationRequest
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import org.junit.Assert.assertEquals
import org.junit.Test

/** Registration answered: an accepted one authenticates the session, marks it registered and stores the offered auth types; a refused one changes nothing. */
class AccountsResultCallbackTest {

    /**
     * The Resettable given to the session does nothing on reset and always reports itself
     * available.
     */
    private val session = AuthSessionImpl { object : Resettable { override fun reset() {}; override fun isAvailable() = true } }
    /**
     * The same instance goes into the answer and the expected list, so the stored items must hold
     * that object.
     */
    private val pin = AuthType()

    private fun answer(status: Int) = RegistrationRequest().apply {
        setHeader(ResponseHeader(0))
        addStatus(QueryResult("REGISTER", status, null, mutableMapOf<String, Any>("AuthTypes" to listOf(pin))))
    }

    @Test
    fun anAcceptedRegistrationStoresTheOfferedAuthTypes() {
        AccountsResultCallback(session).onResult(answer(0))
        // Level, flag and items are compared as one list, so a failure shows all three at once.
        assertEquals(listOf<Any>(Level.AUTHENTICATED, true, listOf(pin)), listOf(session.level, session.isRegistered, session.items))
    }

    @Test
    fun aRefusedRegistrationLeavesTheSessionAlone() {
        AccountsResultCallback(session).onResult(answer(3))
        // GUEST and false are the session's starting values, left untouched by the refusal.
        assertEquals(listOf<Any>(Level.GUEST, false), listOf(session.level, session.isRegistered))
    }
}
