/*
 * Builds a JSON request body from one of six supported holder types and sends it through a request
 * class looked up at runtime. The response comes back as a map and is converted into an
 * HttpResponse. invokeRequest reads environment, auth and wallet values from the TokenStore and
 * takes two classes from the SecurityHasher. It then creates the request object, looks up its
 * one-String send method and calls it through parseResponse. A call that fails with a wrapped
 * SocketTimeoutException is made once more.
 */
package app.text8

import app.tracing.TraceMarks
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.net.URL

class ActionExecutor (
    private val module: TokenStore,
    private val classLoader: SecurityHasher,
    private val resolver: ModelResolver
) : RegistrationCallback
{
    // Reports false unconditionally; no shown code changes it.
    override val isReady: Boolean get() = false

    // Calls the reflected send method with the JSON body and expects a map back. If method is null
    // the safe call yields null and the cast to Map throws. Content may be absent, but the status
    // and content-type entries must be Int or the casts throw.
    private fun parseResponse(method: Method?, instance: Any?, postMsg: String): HttpResponse {
        val resp = method?.invoke(instance, postMsg) as Map<String, Any?>
        val content = resp[StringCodec.decode(StringCodec.unpack(ContentKeyText().toString()))] as ByteArray?
        val statusCode = resp[StringCodec.decode(StringCodec.unpack(StatusCodeKeyText().toString()))] as Int
        // The content type arrives as an Int and is turned into text, so a value of 2 becomes "2"
        // in the HttpResponse.
        val contentType = resp[StringCodec.decode(StringCodec.unpack(ContentTypeKeyText().toString()))] as Int

        return HttpResponse(statusCode, content, contentType.toString())
    }

    override fun invokeRequest(
        getOrPost: ProvisioningRequestType,
        statusCode: Int,
        location: String,
        value: Any,
        headers: HashMap<*, *>
    ): HttpResponse {
        // These four values are read before the body is built and passed to the request
        // constructor later, in a fixed order.
        val cachedContentLoad = module.getCachedContentLoad()
        val envType = module.getEnvType()
        val authData = module.getAuthData()
        val walletType = module.getWalletType()
        envType.isEmpty()
        // The second class is the one instantiated below; the first is handed to that instance as
        // its last constructor argument.
        val sdkHttpServiceClass = classLoader.getFirstClass()
        val certificateVerifierClass = classLoader.getSecondClass()

        val contentAsString: String
        // Each branch copies three getter results into a fresh JSONObject under decoded key names.
        // With org.json, putting a null value removes that key instead of writing null.
        when (value) {
            is SessionTokens -> {
                val tokens: SessionTokens = value as SessionTokens
                val json = JSONObject()
                json.put(StringCodec.decode(StringCodec.unpack(UserNameKeyText().toString())), tokens.getUserName())
                json.put(StringCodec.decode(StringCodec.unpack(RefreshTokenKeyText().toString())), tokens.getRefreshToken())
                json.put(StringCodec.decode(StringCodec.unpack(AccessTokenKeyText().toString())), tokens.getAccessToken())

                contentAsString = json.toString()
            }
            is RecordHolderOne -> {
                val userSession : RecordHolderOne = value as RecordHolderOne
                val json = JSONObject()
                json.put(StringCodec.decode(StringCodec.unpack(RecordOneSecondKeyText().toString())), userSession.getSecond())
                json.put(StringCodec.decode(StringCodec.unpack(RecordOneThirdKeyText().toString())), userSession.getThird())
                json.put(StringCodec.decode(StringCodec.unpack(RecordOneFirstKeyText().toString())), userSession.getFirst())

                contentAsString = json.toString()
            }
            is TokenHolder -> {
                val tokenDTO = value as TokenHolder
                val json = JSONObject()
                json.put(StringCodec.decode(StringCodec.unpack(TokenTypeKeyText().toString())), tokenDTO.getTokenType())
                json.put(StringCodec.decode(StringCodec.unpack(TokenValueKeyText().toString())), tokenDTO.getTokenValue())
                json.put(StringCodec.decode(StringCodec.unpack(TokenNameKeyText().toString())), tokenDTO.getTokenName())

                contentAsString = json.toString()
            }
            is EncryptedKeyHolder -> {
                val encrypted = value as EncryptedKeyHolder
                val json = JSONObject()
                json.put(StringCodec.decode(StringCodec.unpack(DekValueKeyText().toString())), encrypted.getDekValue())
                json.put(StringCodec.decode(StringCodec.unpack(DekKeyText().toString())), encrypted.getDek())
                json.put(StringCodec.decode(StringCodec.unpack(KeySetIdKeyText().toString())), encrypted.getKeySetId())

                contentAsString = json.toString()
            }
            is ItemModelFour -> {
                val session = value as ItemModelFour
                val json = JSONObject()
                json.put(StringCodec.decode(StringCodec.unpack(ItemSecondKeyText().toString())), session.getSecond())
                json.put(StringCodec.decode(StringCodec.unpack(ItemFirstKeyText().toString())), session.getFirst())
                json.put(StringCodec.decode(StringCodec.unpack(ItemThirdKeyText().toString())), session.getThird())

                contentAsString = json.toString()
            }
            is RecordHolderTwo -> {
                val hmacItem = value as RecordHolderTwo
                val json = JSONObject()
                json.put(StringCodec.decode(StringCodec.unpack(RecordTwoThirdKeyText().toString())), hmacItem.getThird())
                json.put(StringCodec.decode(StringCodec.unpack(RecordTwoSecondKeyText().toString())), hmacItem.getSecond())
                json.put(StringCodec.decode(StringCodec.unpack(RecordTwoFirstKeyText().toString())), hmacItem.getFirst())

                contentAsString = json.toString()
            }
            else -> {
                // The message starts with the runtime class name of the rejected value, so the
                // unsupported type is identifiable.
                throw IllegalArgumentException(
                    value.javaClass.name + StringCodec.decode(StringCodec.unpack(UnsupportedTypeText().toString()))
                )
            }
        }
        TraceMarks.mark(4874)

        // A malformed location throws here, before any request object is created.
        val url = URL(location)
        // The class reports its declared constructors in no guaranteed order, so this relies on
        // the class having one constructor that accepts these seven arguments. If the class is
        // null, constructor and httpRequest both stay null.
        val constructor = certificateVerifierClass?.declaredConstructors?.get(0)

        val httpRequest = constructor?.newInstance(
            envType,
            walletType,
            url,
            cachedContentLoad,
            authData,
            headers,
            sdkHttpServiceClass
        )

        var sendRequestAndParseResponseMethod: Method? = null

        // The method is looked up only when the class exists; otherwise it stays null and
        // parseResponse fails on its cast.
        if (certificateVerifierClass != null)
            sendRequestAndParseResponseMethod = certificateVerifierClass.getDeclaredMethod(
                StringCodec.decode(StringCodec.unpack(RequestMethodNameText().toString())), String::class.java)

        val response : HttpResponse
        try {
            // Reflection wraps any exception thrown by the send method in
            // InvocationTargetException, so the real cause is inspected below.
            response = parseResponse(
                sendRequestAndParseResponseMethod,
                httpRequest,
                contentAsString
            )
        } catch (e: InvocationTargetException) {
            // a timed-out request is retried once
            if (e.targetException is SocketTimeoutException) {
                // The retry reuses the same request object and body. A second timeout is not
                // caught here and leaves this method still wrapped. Any other cause is unwrapped
                // and rethrown as-is.
                response = parseResponse(
                    sendRequestAndParseResponseMethod,
                    httpRequest,
                    contentAsString
                )
            } else throw e.targetException
        }
        return response
    }
}
