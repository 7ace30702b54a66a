/*
 * Checks that the interceptor adds three headers from the data source's result. A request is left
 * alone if it already carries the parameters header or the source reports nothing available.
 */
package app.pl.trust

import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrustedDeviceInterceptorTest {

    /**
     * The stub returns the given result whatever business parameters are asked for, and reports a
     * last generation time of 0.
     */
    private fun interceptorAnswering(result: DeviceParamsResult) = TrustedDeviceInterceptor(object : TrustedDeviceParamsDataSource {
        override fun getDeviceParameters(businessParameters: String, keepLastGenerationTime: Boolean) = result
        override fun getLastGenerationTime() = 0L
    })

    private val request = Request.Builder().url("https://bank.example/api").build()

    @Test
    fun `available parameters go out as the three trusted-device headers`() {
        // Success carries parameters, time and app id in that order, matching the three headers
        // checked below.
        val sent = interceptorAnswering(DeviceParamsResult.Success("params", "12:00", "app-1")).interceptRequest(request)
        assertEquals("params", sent.header("X-Trusted-Device-Parameters"))
        assertEquals("12:00", sent.header("X-Trusted-Device-Time"))
        assertEquals("app-1", sent.header("X-Trusted-Device-App-Id"))
    }

    @Test
    fun `requests that carry parameters already, or when none are available, go out unchanged`() {
        val signed = request.newBuilder().header("X-Trusted-Device-Parameters", "earlier").build()
        // The existing value stays the only one: the interceptor neither replaces it nor adds a
        // second.
        assertEquals(listOf("earlier"), interceptorAnswering(DeviceParamsResult.Success("p", "t", "a")).interceptRequest(signed).headers("X-Trusted-Device-Parameters"))
        // With Unavailable the request still carries no headers at all.
        assertTrue(interceptorAnswering(DeviceParamsResult.Unavailable).interceptRequest(request).headers.size == 0)
    }
}
