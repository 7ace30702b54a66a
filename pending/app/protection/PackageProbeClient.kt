/*
 * Sends package probe requests to the server and returns the parsed package results. sendProbe
 * validates the request and checks auth and the throttler. It then opens a connection to serverUrl
 * plus /v1/package/probe, sets the headers including a fresh signature challenge, and writes the
 * gzipped JSON body. A 200 reply goes to parseResponse, which unzips it if needed, checks its
 * signature against that same challenge and parses it. The socket factory is built once per
 * client: a pinned one when pinning certificates are configured, otherwise a default TLS one.
 */
package app.protection

import antivirus.Antivirus
import com.braladex.android.antimalware.callbacks.AdaptedResult
import com.braladex.android.antimalware.callbacks.ApiErrors
import com.braladex.android.antimalware.callbacks.NetworkingException
import com.braladex.android.antimalware.callbacks.ProbeException
import com.braladex.android.antimalware.callbacks.ProbeType
import com.braladex.android.antimalware.callbacks.ResponseVerificationException
import com.braladex.android.antimalware.update.AuthorizationException
import com.braladex.android.appprotection.AppProtectionConfig
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/**
 * Handles actual HTTP networking - opening connections, sending requests with JSON bodies,
 * receiving and parsing responses, certificate pinning configuration, and mapping HTTP error codes
 * to typed exceptions.
 */
class PackageProbeClient(
    config: AppProtectionConfig,
    sslPinningChecker: SslPinningChecker,
    private val requestValidator: ProbeThrottler,
    private val signatureVerifier: SignatureVerifier,
    private val headerProvider: ApiRequestHeaders,
) {

    private val serverConfig = config.serverConfig
    private val sslSocketFactory =
        if (serverConfig.sslPinningCertificates.isNotEmpty()) {
            // pinned certificates protect against man in the middle attacks
            TrustSocketFactories.createPinnedSocketFactory(sslPinningChecker)
        } else {
            // no pinning configured, the default TLS context is used
            val sc: SSLContext
            // A failure to obtain or initialise the platform TLS context is wrapped in
            // RuntimeException, so construction throws rather than leaving the factory unset.
            try {
                sc = SSLContext.getInstance("TLS")
                // Null key managers, trust managers and random source select the platform
                // defaults, so servers are verified against the system trust store.
                sc.init(null, null, null)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: KeyManagementException) {
                throw RuntimeException(e)
            }
            TlsSocketFactory(sc.socketFactory)
        }

    companion object {
        private val LOGGER = ConfigNode("Api", Antivirus.logConfig())

        /**
         * Only the light, partial and uninstall types must carry at least one package, and each
         * throws with its own ProbeType. Any other type, such as full, passes even with an empty
         * list.
         */
        fun validateProbeRequest(request: PackageProbeRequest2) {
            val type = request.probeType
            if (type == "light") {
                if (request.packageInfo.isEmpty())
                    throw ProbeException(ProbeType.LIGHT_PROBE)
            } else if (type == "partial") {
                if (request.packageInfo.isEmpty())
                    throw ProbeException(ProbeType.PARTIAL_PROBE)
            } else if (type == "uninstall") {
                if (request.packageInfo.isEmpty())
                    throw ProbeException(ProbeType.UNINSTALL_PROBE)
            }
        }

        fun encodeRequest(request: PackageProbeRequest2): ByteArray {
            return JsonSerializer().toJson(request)
        }
    }

    /**
     * Any code other than 200 yields an empty list, but sendProbe already throws for non-200
     * codes, so only the 200 path is reached from there.
     */
    fun parseResponse(responseCode: Int, stream: InputStream, headers: Map<String, List<String?>>, nonce: String): List<PackageInfoResponse> {
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // Only the first Content-Encoding value is checked, and only the exact value gzip
            // triggers decompression.
            val isGzip = headers["Content-Encoding"]?.getOrNull(0) == "gzip"
            val response = InputStreamReader(
                if (isGzip) HashUtils.openGzipReader(stream) else stream, Charsets.UTF_8
            ).buffered().use {
                it.readText()
            }
            // Verification needs the full body text, the headers and the nonce sent as
            // X-Signature-Challenge. A mismatch throws before any parsing, so no result from a
            // failed check reaches the caller.
            if (!signatureVerifier.verifyResponse(response, headers, nonce)) {
                LOGGER.errorLogger().e("Response signature verification failed")
                throw ResponseVerificationException()
            }
            return PackageInfoParser.parsePackageInfoList(response)
        }
        return listOf()
    }

    fun sendProbe(
        request: PackageProbeRequest2
    ): List<PackageInfoResponse> {

        LOGGER.i("Sending ${request.probeType} probe of ${request.packageInfo.size} packages")
        // Full probes log only the package count, while the other types also list every package
        // name.
        if (request.probeType != "full") {
            LOGGER.i("  - packages: ${request.packageInfo.map { it.packageNameValue }.joinToString()}")
        }

        try {
            validateProbeRequest(request)

            // Both checks run before any connection is opened, so disabled auth or a refused probe
            // costs no network traffic.
            if (headerProvider.isAuthDisabled) {
                throw ApiErrors.authDisabled
            }
            // A throttled probe is reported by throwing AdaptedResult and is logged as if the
            // server had answered 200 with zero packages.
            if (!requestValidator.allowProbe(request)) {
                LOGGER.i("Res 0 packages with status code ${HttpURLConnection.HTTP_OK}")
                throw AdaptedResult()
            }

            val url = URL("${serverConfig.serverUrl}/v1/package/probe")
            LOGGER.i("URL: $url")
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection

            with(connection) {
                // Branches are tried in order. With pinning, a plain http URL is refused and the
                // pinned factory is set. Without pinning, http is refused as well, so only HTTPS
                // connections go on, using the default TLS factory.
                when {
                    serverConfig.sslPinningCertificates.isNotEmpty() -> {
                        if (this !is HttpsURLConnection) {
                            throw IllegalArgumentException("Cannot use SSL pinning when server url uses HTTP")
                        }
                        this.sslSocketFactory = this@PackageProbeClient.sslSocketFactory
                    }
                    this !is HttpsURLConnection -> {
                        throw IllegalArgumentException("Cannot use http in non-debug build")
                    }
                    this is HttpsURLConnection -> {
                        this.sslSocketFactory = this@PackageProbeClient.sslSocketFactory
                    }
                }
                LOGGER.i("  - server URL: ${serverConfig.serverUrl}\n  - ssl pinning: ${serverConfig.sslPinningCertificates.isNotEmpty()}")

                // doOutput is required before a body can be written, and useCaches off keeps
                // replies from being served from a cache.
                requestMethod = PackageProbeRequest.httpMethod.value
                doOutput = true
                useCaches = false

                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Authorization", headerProvider.getAuthHeader())
                setRequestProperty("User-Agent", headerProvider.userAgent)
                setRequestProperty("Malwarelytics-Timestamp", System.currentTimeMillis().toString())

                connectTimeout = 60_000
                readTimeout = 60_000
            }

            // The nonce is kept in challenge so that parseResponse checks the signature against
            // the exact value sent.
            val challenge = signatureVerifier.generateNonce()
            connection.setRequestProperty("X-Signature-Challenge", challenge)

            val requestBytes = encodeRequest(request)
            val compressedBytes = HashUtils.gzipCompress(requestBytes).also {
                LOGGER.d("Uploading compressed data to server - from ${requestBytes.size} to ${it.size} bytes")
            }
            // The body is always sent gzipped, and Accept-Encoding allows either a gzip or a plain
            // reply, which matches the check in parseResponse.
            connection.setRequestProperty("Content-Encoding", "gzip")
            connection.setRequestProperty("Accept-Encoding", "gzip, identity")

            // write request
            connection.outputStream.write(compressedBytes)

            // read response
            return try {
                // Obtaining the output stream already connected, so connect is a no-op here;
                // reading responseCode completes the request and waits for the reply.
                connection.connect()
                val responseCode = connection.responseCode
                val isValidResponse = (responseCode == HttpURLConnection.HTTP_OK)
                // 401 maps to AuthorizationException so callers can handle credentials separately,
                // and every other non-200 code becomes NetworkingException carrying that code.
                if (!isValidResponse) {
                    when (responseCode) {
                        HttpURLConnection.HTTP_UNAUTHORIZED -> throw AuthorizationException()
                        else -> throw NetworkingException(responseCode = responseCode)
                    }
                } else {
                    parseResponse(responseCode, if (isValidResponse) connection.inputStream else connection.errorStream, connection.headerFields, challenge).also {
                        LOGGER.i("Res ${it.size} packages with status code ${responseCode}")
                    }
                }
            } finally {
                // Runs once the response has been handled or reading it has thrown, releasing the
                // connection in either case.
                connection.disconnect()
            }
        } catch (e: ResponseVerificationException) {
            throw e
        } catch (e: AuthorizationException) {
            throw e
        } catch (e: NetworkingException) {
            throw e
        } catch (e: Exception) {
            throw e
        }
    }
}
