/*
 * Builds the TLS socket factory that ApiManager uses when SSL pins are configured. It combines a
 * PinningTrustManager with the platform's default X509 trust managers.
 */
package app.protection

import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

internal object TrustSocketFactories {
  fun createPinnedSocketFactory(pinningChecker: SslPinningChecker): TlsSocketFactory {
    val trustManagers: Array<TrustManager?>
    // Add custom pinning
    val pinningTrustManager = PinningTrustManager(pinningChecker)

    // Add default trust managers
    val trustManagerFactory = TrustManagerFactory.getInstance("X509")
    // A null KeyStore makes the factory load the system default trust store.
    trustManagerFactory.init(null as KeyStore?)

    // Order matters: SSLContext.init uses only the first trust manager of a given type in the
    // array, so the pinning manager goes ahead of the defaults.
    trustManagers =
        arrayOf(
            pinningTrustManager,
            *trustManagerFactory.trustManagers,
        )

    val sslContext: SSLContext
    try {
      sslContext = SSLContext.getInstance("TLS")

      sslContext.init(null, trustManagers, null)
    } catch (e: NoSuchAlgorithmException) {
      throw RuntimeException(e)
    } catch (e: KeyManagementException) {
      throw RuntimeException(e)
    }

    return TlsSocketFactory(sslContext.socketFactory)
  }
}
