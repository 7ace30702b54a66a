package http

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

/** The marketplace client's session cookies: a cookie sent again replaces the stored one, an expired one is dropped, the session is there while JSESSIONID is. */
class SessionCookieJarTest {

    private val url = "https://shop.test/gateway/".toHttpUrl()
    private fun cookie(text: String) = Cookie.parse(url, text)!!

    @Test
    fun aResentCookieReplacesTheStoredOneAndTheSessionLastsWhileJsessionidIsThere() {
        val jar = SessionCookieJar()
        jar.saveFromResponse(url, listOf(cookie("JSESSIONID=a1; Path=/"), cookie("lang=pl; Path=/")))
        jar.saveFromResponse(url, listOf(cookie("JSESSIONID=b2; Path=/")))

        assertEquals(setOf("JSESSIONID=b2", "lang=pl"), jar.loadForRequest(url).map { "${it.name}=${it.value}" }.toSet())
        assertEquals(true, jar.isAvailable)
        jar.reset()
        assertEquals(false, jar.isAvailable)
    }

    @Test
    fun anExpiredCookieIsNotSentAndIsForgotten() {
        val jar = SessionCookieJar()
        jar.saveFromResponse(url, listOf(cookie("JSESSIONID=a1; Path=/; Expires=Thu, 01 Jan 2015 00:00:00 GMT")))
        assertEquals(emptyList<Cookie>(), jar.loadForRequest(url))
        assertEquals(false, jar.isAvailable)
    }
}
