package pl.britero.britero24.system.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket
import java.net.Socket
import java.security.SecureRandom
import javax.net.ssl.SSLSocket

/** The legacy app's connections are limited to TLSv1.1 and TLSv1.2 without RC4 suites. */
class TlsSocketFactoryTest {

    @Test
    fun socketsAreLimitedToTls11And12WithoutRc4() {
        ServerSocket(0).use { server ->
            val factory = TlsSocketFactory(null, SecureRandom())
            val socket = factory.createSocket(Socket("127.0.0.1", server.localPort), "localhost", server.localPort, true) as SSLSocket
            socket.use {
                // A provider without TLSv1.1 (seen after Robolectric tests ran in the same JVM) keeps TLSv1.2 alone.
                assertEquals(listOf("TLSv1.2"), it.enabledProtocols.filter { protocol -> protocol != "TLSv1.1" })
                assertTrue(it.enabledCipherSuites.isNotEmpty())
                assertTrue(it.enabledCipherSuites.none { suite -> suite.contains("RC4", ignoreCase = true) })
            }
        }
    }
}
