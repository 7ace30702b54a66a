/*
 * Base for service proxies that send blocking REST calls through Ion. Each syncCall overload first
 * builds a call with getCall or getCallWithRequest. Either builder may refuse the call and return
 * null, when the session is near expiry or the session and interaction ids don't suit the method,
 * and a refused call runs neither callback. A built call goes to withRequest, which blocks for the
 * response and sorts it into success, transport failure or server error; server errors pass
 * through handleServerErrorResponse to events or to the exception handler. Successful calls report
 * user activity before the caller's callback runs, and the result text is parsed to the response
 * type through the Ion wrapper.
 */
package com.zennotor.vcc.shared.communication.proxies

import android.util.Log
import app.config4.InteractionConfig
import app.error.SessionExpiredEvent
import app.events4.NumberOfRequestsExceededEvent
import app.sync.SafeThreadFactory2
import com.koushikdutta.async.http.AsyncHttpRequest
import com.koushikdutta.ion.HeadersResponse
import com.koushikdutta.ion.Response
import com.koushikdutta.ion.builder.Builders
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.components.inactivity.SessionInactivityMonitor
import com.zennotor.vcc.android.exceptions.SecondInteractionConnectedException
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.helpers.SECOND_INTERACTION_CONNECTED_ERROR_CODE
import com.zennotor.vcc.android.helpers.parseErrorResult
import com.zennotor.vcc.android.rest.RestRequest
import com.zennotor.vcc.android.rest.ServerExceptionsTextKeys
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.nio.charset.Charset
import java.util.Calendar
import java.util.Date


private const val ABSOLUTE_EXPIRATION_TIME_BUFFER_IN_MINUTES = 1

/**
 * Subclasses supply serviceName, which getCallUrl places between the configured base address and
 * the method name.
 */
internal abstract class RestProxyBase protected constructor(
        private val ionWrapper: IIonWrapper,
        private val interactionConfig: InteractionConfig,
        private val restMessageInspector: IRestMessageInspector,
        private val safeThreadFactory: SafeThreadFactory2) {

    protected abstract val serviceName: String

    /**
     * These are filled by core component injection in init, so they are set during construction;
     * every request path reads them.
     */
    lateinit var interactionObject: IInteractionObject
    lateinit var sessionObject: ISessionObject
    lateinit var interactionEventAggregator: IInteractionEventAggregator
    lateinit var sessionInactivityMonitor: SessionInactivityMonitor

    /**
     * Methods in this list are sent even when isSessionExpired reports true, so a session can
     * still be created or ended and surveys and histogram chunks can still be uploaded.
     */
    private val sessionExpirationIndependentRequests = arrayListOf(
            "CreateMobileSession",
            "Terminate",
            "TerminateInitializedInteraction",
            "PostSurveyById",
            "UploadHistogramDataChunk")

    /**
     * This runs in the base constructor, before any subclass initializers, and fills the lateinit
     * fields above.
     */
    init {
        InjectionCoreContext.getCoreComponent().inject(this)
    }


    /**
     * Takes the request and headers from the response. With a null response, every part is logged
     * as the text null.
     */
    private fun <TResponse> logResponse(response: Response<TResponse>?) {
        logResponse(response, response?.request, response?.headers)
    }

    /**
     * Overloads without an explicit handler send failures to handleException, which logs them and
     * forwards them to the thread throwable listener.
     */
    protected fun syncCall(method: String, callback: Action0) {
        syncCall(method, callback, { exception -> handleException(method, exception) })
    }

    /**
     * Runs a call with no request body and no parsed result. GetParticipant failures are swallowed
     * before the handler sees them. A call refused by getCall logs an error and returns without
     * any callback.
     */
    fun syncCall(method: String, callback: Action0, exceptionHandler: Action1<Exception>) {
        val ionCall = getCall(method)
        if (ionCall == null) {
            Timber.e("building request for method: $method failed")
            return
        }
        withRequest(method, ionCall,
                { exception ->
                    if (!ignoredGetPartyRequest(method)) exceptionHandler.call(exception)
                },
                {
                    // Only a successful response counts as user activity, which keeps the session
                    // inactivity timer from running out.
                    sessionInactivityMonitor.onUserActivity()
                    callback.call()
                })
    }

    /**
     * The result text is cut to its first 16384 characters, so a large body is logged as a bounded
     * prefix; an empty result is logged as [].
     */
    private fun <T> logResponse(response: Response<T>?, request: AsyncHttpRequest?, headers: HeadersResponse?) {
        val requestContent = response?.result?.toString() ?: NULL_STRING
        val fileLogMessage = requestContent.substring(0, requestContent.length.coerceAtMost(REST_LOGGING_TRIM_EIGHTH_MB))
        val url = request?.uri ?: NULL_STRING
        val code = headers?.code() ?: NULL_STRING
        val message = headers?.message() ?: NULL_STRING
        val messageToLog = if (fileLogMessage.isEmpty()) "[]" else fileLogMessage
        // Codes below 400 log at INFO, matching withRequest, which treats 400 and above as errors.
        // A missing header logs at WARN.
        Timber.log(if (headers != null && headers.code() < HTTP_BAD_REQUEST) Log.INFO else Log.WARN, "logResponse, url: %s, code: %s %s, result: %s", url, code, message, messageToLog)
    }

    protected fun <TResponse> syncCall(method: String, responseType: Class<TResponse>, callback: Action1<TResponse>) {
        syncCall(method, responseType, callback, { exception -> handleException(method, exception) })
    }

    /**
     * Unlike the overload below that takes a request object, this overload passes failures to the
     * handler for every method, GetParticipant included. The success text goes through
     * parseToType, which yields null for malformed JSON, so the callback can receive null.
     */
    fun <TResponse> syncCall(method: String, responseType: Class<TResponse>, callback: Action1<TResponse>, exceptionHandler: Action1<Exception>) {
        val ionCall = getCall(method)
        if (ionCall == null) {
            Timber.w("building request for method: $method for class: $responseType failed")
            return
        }
        Timber.d("ionRequest.syncCall call: method:$method, thread:${Thread.currentThread().name}")
        withRequest(method, ionCall,
                { exception ->
                    exceptionHandler.call(exception)
                    Timber.w("ionRequest.syncCall exception: method:$method, thread: ${Thread.currentThread().name} error:$exception")
                },
                { result ->
                    sessionInactivityMonitor.onUserActivity()
                    val parsedResult = ionWrapper.parseToType(result, responseType)
                    Timber.d("ionRequest.syncCall success: method:$method, thread: ${Thread.currentThread().name}")
                    callback.call(parsedResult)
                })
    }

    protected fun <TRequest> syncCall(method: String, requestObject: TRequest, callback: Action0) {
        syncCall(method, requestObject, callback, { exception -> handleException(method, exception) })
    }

    /**
     * Sends requestObject serialized inside the RestRequest. A refused call returns here without
     * logging, because getCallWithRequest has already logged the reason.
     */
    protected fun <TRequest> syncCall(method: String, requestObject: TRequest, callback: Action0, exceptionHandler: Action1<Exception>) {
        val ionCall = getCallWithRequest(method, requestObject)

        if (ionCall == null)
            return

        withRequest(method, ionCall,
                { exception -> exceptionHandler.call(exception) },
                {
                    sessionInactivityMonitor.onUserActivity()
                    callback.call()
                })
    }

    protected fun <TRequest, TResponse> syncCall(method: String, requestObject: TRequest, responseType: Class<TResponse>, callback: Action1<TResponse>) {
        syncCall(method, requestObject, responseType, callback, { exception -> handleException(method, exception) })
    }

    /**
     * Follows the same flow as the response-typed overload above, except the body carries
     * requestObject. GetParticipant failures skip the handler but are still logged.
     */
    protected fun <TRequest, TResponse> syncCall(method: String, requestObject: TRequest, responseType: Class<TResponse>, callback: Action1<TResponse>, exceptionHandler: Action1<Exception>) {
        val ionCall = getCallWithRequest(method, requestObject)

        if (ionCall == null)
            return

        Timber.d("ionRequest.syncCall call: method:$method, thread:${Thread.currentThread().name}")
        withRequest(method, ionCall,
                { exception ->
                    if (!ignoredGetPartyRequest(method)) exceptionHandler.call(exception)
                    Timber.w("ionRequest.syncCall exception: method:$method, thread: ${Thread.currentThread().name} error:$exception")
                },
                { result ->
                    sessionInactivityMonitor.onUserActivity()
                    val parsedResult = ionWrapper.parseToType(result, responseType)
                    Timber.d("ionRequest.syncCall success: method:$method, thread: ${Thread.currentThread().name}")
                    callback.call(parsedResult)
                })
    }

    /**
     * Failures of GetParticipant are kept away from exception handlers and from the thread
     * throwable listener.
     */
    private fun ignoredGetPartyRequest(method: String) = method == "GetParticipant"

    /**
     * Branches are tried in order and the first match wins. CreateMobileSession is refused when a
     * session id, party id or interaction id already exists, and every other method needs a
     * session id. GetPendingCallbacks also needs a party id. The listed notify and chat methods
     * are refused when the inspector reports a null or empty interaction or party id. For example,
     * SendChatMessage with a session id but an empty party id returns true at the last branch.
     */
    private fun areInteractionObjectValuesIncorrectForSpecificMethods(method: String): Boolean {
        return when {
            method == "CreateMobileSession" && (sessionObject.sessionId != null
                                                || interactionObject.partyId != null
                                                || interactionObject.interactionId != null) -> true
            method != "CreateMobileSession" && sessionObject.sessionId == null -> true
            method == "GetPendingCallbacks" && (interactionObject.partyId == null || sessionObject.sessionId == null) -> true
            restMessageInspector.checkInteractionObjectValuesIsNull() &&
            listOf("NotifyConfigurationChanged",
                    "NotifyPartyIsTypingChatMessage",
                    "NotifyPartyClearTypingChatMessage",
                    "NotifyCommunicationChannelIssues",
                    "SendChatMessage",
                    "RequestVideoResolutionChange",
                    "NotifyClientAlive",
                    "SendSynchronizationInfo").contains(method) -> {
                Timber.w("Calling method:%s with interaction id / party id = null Ommiting", method)
                true
            }
            else -> false
        }
    }

    /**
     * Builds a call without a body. The guards run first; then a fresh RestRequest gets its
     * identifiers from the inspector, the per-method adjustments below are applied, and the
     * request is set as the JSON body.
     */
    private fun getCall(method: String): Builders.Any.F? {
        // An expired session publishes SessionExpiredEvent and refuses the call, unless the method
        // is one of the independent requests.
        if (!sessionExpirationIndependentRequests.contains(method) && isSessionExpired()) {
            Timber.w("Omitting method: $method, isSessionExpired: true")
            interactionEventAggregator.publish(SessionExpiredEvent(ServerExceptionsTextKeys.SessionExpiredError.id))
            return null
        }

        if (areInteractionObjectValuesIncorrectForSpecificMethods(method)) {
            Timber.w("interaction object values for method: $method are incorrect sessionId: ${sessionObject.sessionId}, partyId: ${interactionObject.partyId}, interactionId: ${interactionObject.interactionId}")
            return null
        }

        val request = RestRequest()

        // This must run before the adjustments below, because inspectRequest replaces the whole
        // identifier object and would discard them.
        restMessageInspector.inspectRequest(request, method)

        // The inspector's addIonHeaders can add headers to the builder before the body is
        // attached.
        val ionCall = (ionWrapper.forNoUrl().load(getCallUrl(method)) as Builders.Any.B).also {
            restMessageInspector.addIonHeaders(it)
        }

        // The else branch runs only for the listed methods while the interaction is active. For
        // example, GetAgentInfo during an active interaction gets the session, party and
        // interaction ids and its own name as the action. The same call with no active interaction
        // keeps only what inspectRequest set.
        if (!listOf("ChangeNewEngagementTabContext",
                "TerminateInitializedInteraction",
                "GetAgentInfo",
                "GetAllParticipants",
                "CreateKeysForCurrentParty",
                "GetParticipant",
                "Terminate",
                "SendSynchronizationInfo").contains(method) && method != "SendSynchronizationInfo" || !interactionObject.isInteractionActive) {
            // Outside the listed-and-active case, this method is sent with its interaction id
            // cleared.
            if (method == "GetUnreadMessagesCountForNewEngagementTab") request.requestIdentifiers.interactionId = null
        } else {
            // A null session id is sent as an empty string.
            request.requestIdentifiers.sessionId = sessionObject.sessionId ?: ""
            request.requestIdentifiers.partyId = interactionObject.partyId

            // ChangeNewEngagementTabContext is the only listed method sent without an interaction
            // id.
            if (method != "ChangeNewEngagementTabContext")
                request.requestIdentifiers.interactionId = interactionObject.interactionId
            else request.requestIdentifiers.interactionId = null

            val ignoredMethods = listOf("GetParticipant", "GetAllParticipants")

            // GetParticipant and GetAllParticipants are refused without any log when no
            // interaction id is known, so their callers get no callback.
            if (request.requestIdentifiers.interactionId == null && ignoredMethods.contains(method) && method != "ChangeNewEngagementTabContext")
                return null

            // The action field is set only in this branch; other requests leave it untouched.
            request.requestIdentifiers.action = method
        }

        val call = ionCall.setJsonPojoBody(request)
        logRequest(method, null, request)
        return call
    }

    /**
     * For example, base address B, service S and method GetAgentInfo give BS/GetAgentInfo. A slash
     * is added only before the method name.
     */
    private fun getCallUrl(serviceMethod: String): String {
        return interactionConfig.getServiceBaseAddress() + serviceName + "/" + serviceMethod
    }

    /**
     * Applies the same guards as getCall, but serializes the argument into serializedArgument
     * before the inspector runs. None of getCall's per-method identifier adjustments apply here.
     */
    private fun <TRequest> getCallWithRequest(method: String, requestObject: TRequest): Builders.Any.F? {
        if (!sessionExpirationIndependentRequests.contains(method) && isSessionExpired()) {
            Timber.w("Omitting method: $method, isSessionExpired: true")
            interactionEventAggregator.publish(SessionExpiredEvent(ServerExceptionsTextKeys.SessionExpiredError.id))
            return null
        }

        if (areInteractionObjectValuesIncorrectForSpecificMethods(method)) {
            Timber.w("interaction object values for method: $method are incorrect sessionId: ${sessionObject.sessionId}, partyId: ${interactionObject.partyId}, interactionId: ${interactionObject.interactionId}")
            return null
        }

        val request = RestRequest()

        request.serializedArgument = ionWrapper.serializeToJson(requestObject)

        restMessageInspector.inspectRequest(request, method)

        val ionCall = (ionWrapper.forNoUrl().load(getCallUrl(method)) as Builders.Any.B).also {
            restMessageInspector.addIonHeaders(it)
        }

        val call = ionCall.setJsonPojoBody(request)
        logRequest(method, requestObject, request)
        return call
    }

    /**
     * Default handler for the overloads that don't take one.
     */
    private fun handleException(method: String, e: Exception) {
        Timber.e(e, "Service proxy exception during call method: %s", method)

        if (!ignoredGetPartyRequest(method)) safeThreadFactory.threadThrowableListener.handle(e)
    }

    /**
     * Reads the error name and details that parseErrorResult extracts from the body. Rate limiting
     * publishes NumberOfRequestsExceededEvent with the seconds detail, or an empty string when it
     * is absent. Session expiry publishes SessionExpiredEvent, except for Terminate, whose handler
     * gets the exception instead. Any other name reaches the handler as
     * SecondInteractionConnectedException when the ErrorCode detail matches, and otherwise as a
     * generic VccApplicationException. A null or empty error name runs no callback. A parse
     * failure is thrown out to withRequest, whose catch hands it to the exception callback.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun handleServerErrorResponse(method: String, response: Response<String>, exceptionHandler: (Exception) -> Unit) {
        val resultPair = parseErrorResult(method, response.result)

        resultPair.first?.takeIf { it.isNotEmpty() }?.let {
            when (it) {
                "NumberOfRequestsExceeded"
                , "RequestBlocked" -> {
                    val seconds = resultPair.second?.get("seconds")?.toString() ?: ""
                    interactionEventAggregator.publish(NumberOfRequestsExceededEvent(it, seconds))
                }
                "SessionExpiredError" -> {
                    if (method == "Terminate")
                        exceptionHandler(VccApplicationException(it))
                    else
                        interactionEventAggregator.publish(SessionExpiredEvent(it))
                }
                else -> exceptionHandler(
                        if (resultPair.second?.get("ErrorCode") == SECOND_INTERACTION_CONNECTED_ERROR_CODE)
                            SecondInteractionConnectedException(it)
                        else VccApplicationException("ConnectionStartupProblemContent"))
            }
        }
    }

    /**
     * For Log and LogInteraction, error status codes are treated as success, so a failing log
     * upload never reaches server error handling. The code is used only in the debug line.
     */
    private fun isIgnoredMethod(method: String, code :Int) : Boolean {
        val ignoredMethod = method == "Log" || method == "LogInteraction"
        Timber.d("Request error check ignoredMethod: method:${method}, code:${code}, result:${ignoredMethod}")
        return ignoredMethod
    }

    /**
     * The session counts as expired from one minute before absoluteExpirationTimeUtc, and with no
     * expiration time it never expires. For example, an expiration at 10:00 refuses a call made at
     * 9:59:30. The lenient Calendar rolls minute 0 minus one back into the previous hour.
     */
    private fun isSessionExpired(): Boolean {
        val currentDate = Date()

        val isExpired = sessionObject.absoluteExpirationTimeUtc?.let {


            val absoluteExpirationDate = Calendar.getInstance().also { cal ->
                cal.time = it
                cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) - 1)
            }

            return@let currentDate.after(absoluteExpirationDate.time)

        } ?: false


        Timber.d("currentDate: $currentDate, absoluteExpirationDate: ${sessionObject.absoluteExpirationTimeUtc}, expirationTimeBuffer: 1, isSessionExpired: $isExpired")

        return isExpired
    }

    /**
     * Logs the response and then a warning whose detail depends on how far the response got. It
     * also accepts a null response, which is what it receives when the call throws before any
     * response arrives.
     */
    private fun <TResponse> logFailedResponseStatus(response: Response<TResponse>?) {
        logResponse(response)

        when {
            response == null -> Timber.w("Service request failed. Response is null")
            response.result == null -> Timber.w("Service request failed. Response result is null")
            else -> Timber.w("Service request: %s failed. Full response: headers: %s, content: %s",
                    response.request?.toString() ?: NULL_STRING,
                    response.headers?.toString() ?: NULL_STRING,
                    response.result.toString())
        }
    }

    /**
     * Logs the full URL, the request object (or [] when there is none) and the identifiers after
     * all adjustments.
     */
    private fun <T> logRequest(serviceMethodString: String, payloadObject: T?, request: RestRequest) {
        Timber.d("logRequest,  url: %s, payload: %s, request: %s", getCallUrl(serviceMethodString), payloadObject?.toString() ?: "[]", request.requestIdentifiers)
    }

    /**
     * Blocks on the Ion future until the response arrives, so it refuses to run on a thread named
     * main. A transport exception or a null body goes to exceptionCallback. A status of 400 or
     * above goes to handleServerErrorResponse unless the method is ignored, and anything else
     * counts as success. Any exception thrown along the way, including one from successCallback
     * itself, is caught and handed to exceptionCallback.
     */
    private fun withRequest(method: String, ionRequest: Builders.Any.F, exceptionCallback: (Exception) -> Unit, successCallback: (String) -> Unit) {
        if (Thread.currentThread().name == "main")
            throw IllegalThreadStateException("request call used on Main Thread!!!!")

        var result: Response<String>? = null

        try {
            result = ionRequest.asString(Charset.forName("UTF-8")).withResponse().get()

            when {
                result.exception != null -> {
                    logFailedResponseStatus(result)
                    exceptionCallback(result.exception)
                }
                result.result == null -> {
                    logFailedResponseStatus(result)
                    // The exception is built from the null result, so it carries no message.
                    exceptionCallback(Exception(result.result))
                }
                else -> {
                    // For example, a 429 from GetAgentInfo goes to server error handling, while a
                    // 500 from Log is passed to successCallback.
                    if (result.headers.code() >= HTTP_BAD_REQUEST && !isIgnoredMethod(method, result.headers.code())) {
                        logFailedResponseStatus(result)
                        handleServerErrorResponse(method, result, exceptionCallback)
                    } else {
                        logResponse(result)
                        successCallback(result.result)
                    }
                }
            }
        } catch (e: Exception) {
            // When get() itself threw, result is still null, and logFailedResponseStatus reports
            // it as a null response.
            logFailedResponseStatus(result)
            exceptionCallback(e)
        }
    }

    companion object {

        private const val NULL_STRING = "null"
        /**
         * Maximum length, in characters, of a logged result.
         */
        private const val REST_LOGGING_TRIM_EIGHTH_MB = 16384
    }

}
