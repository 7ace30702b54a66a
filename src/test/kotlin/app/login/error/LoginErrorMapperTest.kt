/*
 * Checks how LoginErrorMapper turns a failed PolandError into a LoginResult. A 424 is decided by
 * its status alone, so a body that is not JSON does no harm. A 400 body whose error detail carries
 * UNAUTHORIZED_GRANT selects the grant error. A body Gson cannot parse ends as Generic, with the
 * status kept as text.
 */
package app.login.error

import app.network.result.PolandError
import com.google.gson.Gson
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginErrorMapperTest {

    private val mapper = LoginErrorMapper(Gson())

    /**
     * Every error is built with empty headers, so only the status and the body vary between cases.
     */
    private fun error(code: Int, body: String?) = PolandError(body, code, Headers.headersOf())

    @Test
    fun status424IsFailedDependencyWithoutReadingTheBody() {
        assertSame(LoginResult.FailedDependency, mapper.mapError(error(424, "not json")))
    }

    @Test
    fun unauthorizedGrantCodeInTheFirstDetailSelectsUnauthorizedGrantError() {
        val body = "{\"errorDetail\":[{\"errorCode\":\"UNAUTHORIZED_GRANT\"}]}"

        assertEquals(LoginResult.UnauthorizedGrantError("400", body), mapper.mapError(error(400, body)))
    }

    @Test
    fun unparsableBodyFallsBackToGeneric() {
        val result = mapper.mapError(error(500, "<html>"))

        assertTrue(result is LoginResult.Generic)
        assertEquals("500", (result as LoginResult.Generic).code)
    }
}
