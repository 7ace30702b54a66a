/*
 * Sends JSON requests to the configured server over HTTPS and turns the signed replies into
 * CommonResponse objects. The constructor picks one TLS socket factory, which is pinned when
 * sslPins is non-empty, and every connection reuses it. sendRequest builds the URL, headers and a
 * body that may be gzipped, and creates a challenge nonce. It then hands the reply stream, headers
 * and that nonce to buildAndVerifyResponse. That method unzips the reply if needed, checks its
 * signature against the nonce and parses the JSON.
 */
package app.protection

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.braladex.android.antimalware.callbacks.AuthDisabledException
import com.braladex.android.antimalware.callbacks.EnrichedNetworkingException
import com.braladex.android.antimalware.callbacks.MissingUserIdException
import com.braladex.android.antimalware.callbacks.NetworkingException
import com.braladex.android.antimalware.callbacks.SignatureVerificationException
import com.braladex.android.antimalware.update.AuthorizationException
import com.braladex.android.appprotection.AppProtection
import com.braladex.android.appprotection.AppProtectionConfig
import java.io.InputStream
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

class ApiManager(
    context: Context,
    config: AppProtectionConfig,
    private val sessionStore: UserIdentityManager,
    pinningChecker: SslPinningChecker,
    private val clientInfo: ApiRequestHeaders,
    private val signer: SignatureVerifier,
) {
  private val logger = ConfigNode("Api", AppProtection.TAG)
  private val config:AppProtectionConfig.Settings = config.settings
  /**
   * Set once in init and assigned to each HttpsURLConnection that sendRequest opens, in both the
   * pinned and the unpinned branch.
   */
  private val socketFactory: TlsSocketFactory

  init {
    socketFactory =
        if (this.config.sslPins.isNotEmpty()) {
          TrustSocketFactories.createPinnedSocketFactory(pinningChecker)
        } else {
          val sslContext: SSLContext =
              try {
                SSLContext.getInstance("TLS")
              } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
              }

          try {
            // Null key managers, trust managers and random source make the context use the
            // platform defaults, so without pins the server certificate is checked against the
            // system trust store.
            sslContext.init(null, null, null)
          } catch (e: KeyManagementException) {
            throw RuntimeException(e)
          }

          TlsSocketFactory(sslContext.socketFactory)
        }
  }

  /**
   * Reads the whole reply into one string before verifying, because the same text goes both to
   * signer.verifyResponse and to the JSON parser. A code other than 200 throws NetworkingException
   * before the stream is read.
   */
  fun buildAndVerifyResponse(
      httpResponseCode: Int,
      responseStream: InputStream,
      headerFields: Map<String, List<String>>,
      signatureChallenge: String,
  ): CommonResponse {
    if (httpResponseCode != HttpURLConnection.HTTP_OK) {
      throw NetworkingException()
    }

    // Only the first Content-Encoding value is checked, and it must equal gzip exactly. A missing
    // header gives null, and the stream is then read as is.
    val contentEncoding = headerFields["Content-Encoding"]?.getOrNull(0)
    val isGzip = "gzip" == contentEncoding
    logger.i { "Gzip response encoding: $isGzip" }
    var inputStream =
        if (isGzip) {
          HashUtils.openGzipReader(responseStream)
        } else {
          responseStream
        }

    val responseStr = inputStream.bufferedReader().use { it.readText() }

    // Verification is tied to the nonce this same request sent in its X-Signature-Challenge
    // header, together with the reply text and headers.
    if (!signer.verifyResponse(responseStr, headerFields, signatureChallenge)) {
      logger.e { "Response signature didn't match." }
      throw SignatureVerificationException()
    }

    // Transform into Response object
    val listType: Type = object : TypeToken<CommonResponse>() {}.type
    return JsonSerializer().gson.fromJson(responseStr, listType)
  }

  @Throws(Exception::class)
  fun sendRequest(
      body: JsonModel,
      request: ThreatEvent,
  ): CommonResponse {
    logger.d { "Sending request: $request" }
    try {
      if (clientInfo.isAuthDisabled()) {
        throw AuthDisabledException
      }

      val url =
          if (request is FormattedMessage) {
            // FormattedMessage requests put the stored user id into their path, so without a
            // stored id the request stops before any connection is opened. In both branches the
            // URL is serverUrl, then /v1, then the path.
            val userId = sessionStore.loadStoredId() ?: throw MissingUserIdException
            val endpoint = request.buildMessage(userId)
            URL(config.serverUrl + "/v1" + endpoint)
          } else {
            URL(config.serverUrl + "/v1" + request.getPath())
          }
      logger.d { "Setting up request to $url" }
      val connection = url.openConnection() as HttpURLConnection
      // Both branches reject connections that are not HTTPS and install the same socketFactory.
      // They differ only in the message thrown and the debug log.
      if (config.sslPins.isNotEmpty()) {
        if (connection !is HttpsURLConnection) {
          throw IllegalArgumentException("Cannot use SSL pinning when server url uses HTTP")
        }
        connection.sslSocketFactory = socketFactory
      } else {
        if (connection !is HttpsURLConnection) {
          throw IllegalArgumentException("Cannot use http in non-debug build")
        }
        connection.sslSocketFactory = socketFactory
        logger.d { "SSL pinning disabled" }
      }
      // Set HTTP method
      connection.requestMethod = request.getHttpMethod().getMethodName()
      connection.doOutput = true // Enable output (body) for the request
      connection.useCaches = false // Set the cache

      // Set headers
      connection.setRequestProperty("Content-Type", "application/json")
      connection.setRequestProperty(
          "Authorization",
          clientInfo.getAuthHeader(),
      )
      connection.setRequestProperty(
          "User-Agent",
          clientInfo.getUserAgent(),
      )
      // Time of request preparation
      val timestamp = System.currentTimeMillis().toString()
      // Milliseconds since the epoch as a decimal string, taken while the headers are being
      // prepared rather than when the request is sent.
      connection.setRequestProperty("Malwarelytics-Timestamp", timestamp)

      // Set timeouts
      connection.connectTimeout = 60 * 1000
      // 60 * 1000 = 60,000 ms, so connecting and reading may each wait up to one minute.
      connection.readTimeout = 60 * 1000

      // Create signature challenge
      val signatureChallenge = signer.generateNonce()
      connection.setRequestProperty("X-Signature-Challenge", signatureChallenge)

      // Create body
      val serializer = JsonSerializer()
      val bodyBytes = serializer.toJson(body)
      logger.d { "Request body size: ${bodyBytes.size}" }
      logger.d {
        "Request body: \n${String(bodyBytes, Charsets.UTF_8)}"
      }

      // Send body
      if (request.isEnabled()) {
        val compressed = HashUtils.gzipCompress(bodyBytes)
        logger.d { "Compressed body size: ${compressed.size}" }
        connection.setRequestProperty(
            "Content-Encoding",
            "gzip",
        )
        connection.setRequestProperty(
            "Accept-Encoding",
            "gzip, identity",
        )
        connection.outputStream.write(compressed)
      } else {
        connection.setRequestProperty(
            "Accept-Encoding",
            "gzip, identity",
        )

        connection.outputStream.write(bodyBytes)
      }

      // execute request
      try {
        // Reading responseCode waits for the reply. A 401 becomes AuthorizationException, the one
        // exception the outer catch rethrows unchanged.
        connection.connect()
        val responseCode = connection.responseCode
        val isResponseOk = responseCode == HttpURLConnection.HTTP_OK
        logger.d { "isResponseOk: $isResponseOk" }
        if (!isResponseOk && responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
          throw AuthorizationException()
        }

        // Replies other than 200 are read from errorStream, where HttpURLConnection puts error
        // bodies.
        val inputStream =
          if (isResponseOk) connection.inputStream else connection.errorStream
        val response =
            buildAndVerifyResponse(
                responseCode,
                inputStream,
                connection.headerFields,
                signatureChallenge,
            )
        if (!isResponseOk) {
          throw EnrichedNetworkingException(responseCode, response)
        }
        logger.i { "Request passed: $response" }
        return response
      } finally {
        // Runs on success and on every exception, so the connection is released even when
        // verification or parsing fails.
        connection.disconnect()
      }
    } catch (e: AuthorizationException) {
      // Kept unwrapped so callers can tell an authorization failure apart from other network
      // errors.
      throw e
    } catch (e: Exception) {
      // Any other Exception is rethrown inside NetworkingException, with the original as its
      // cause.
      throw NetworkingException(e)
    }
  }
}
