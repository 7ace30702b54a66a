/*
 * Runs Retrofit calls synchronously on a worker executor and delivers each outcome as a
 * ResponseEvent through a callback executor. A 200 or 204 response carries its parsed body. Any
 * other status asks the ResponseBodyTypes provider for candidate types, keyed by base-relative
 * path, method and status, and converts the error body into one of them. Conversion and transport
 * exceptions go to exceptionLogger. A call that throws yields an event holding the exception.
 */
package app.rest

import app.http.bufferedCopy
import com.dorrebex.android.restcommunication.UnsafeExecutor
import com.dorrebex.android.restcommunication.results.ResponseEvent
import java.lang.reflect.Type
import java.util.concurrent.Executor
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit

internal class RestCallAdapter(
    private val retrofit: Retrofit,
    private val bodyTypeProvider: ResponseBodyTypes,
    private val workerExecutor: Executor,
    private val callbackExecutor: Executor,
    private val exceptionLogger: (Exception) -> Unit
) : UnsafeExecutor<ResponseEvent<*>, Call<*>> {

    override fun execute(call: Call<*>, action: (ResponseEvent<*>) -> Unit) {
        // execute returns at once; the blocking call runs on workerExecutor, and its result
        // reaches action through callbackExecutor.
        workerExecutor.execute {
            executeAndPost(call, action)
        }
    }

    private fun executeAndPost(call: Call<*>, action: (ResponseEvent<*>) -> Unit) {
        val result = executeTyped(call)
        callbackExecutor.execute { action(result) }
    }

    fun <T> executeTyped(call: Call<T>): ResponseEvent<T> {
        val url = call.request().url
        val urlString = url.toString()
        return try {
            val response = call.execute()
            // Only these two codes count as success, so other 2xx codes such as 201 take the
            // error-body route below.
            val responseEvent: ResponseEvent<T> = if (response.code() == 200 || response.code() == 204) {
                ResponseEvent(response.body(), httpStatus = response.code(), requestSentAtMillis = response.raw().sentRequestAtMillis, url = urlString)
            } else {
                // Example: base URL path /api/ and request path /api/users/5 give users/5, the
                // form handed to resolveTypes.
                val path = url.encodedPath.removePrefix(retrofit.baseUrl().encodedPath)
                val method = call.request().method
                val bodyTypes: List<Type> = bodyTypeProvider.resolveTypes(path, method, response.code())
                // With no candidate types the error body is never read, and the event carries only
                // status, send time and URL.
                val nonOkResult = if (bodyTypes.isEmpty()) {
                    null
                } else {
                    val errorBody = try {
                        // Falls back to the raw response's body; any exception while fetching the
                        // body is logged and treated as no body.
                        response.errorBody() ?: response.raw().body
                    } catch (ex: Exception) {
                        exceptionLogger(ex)
                        null
                    }
                    when {
                        errorBody == null -> null
                        bodyTypes.size == 1 -> errorBody.attach(bodyTypes.first())
                        else -> {
                            // each candidate type is tried on a copy of the body; the last type gets the original body
                            var nb: Any? = null
                            for (type in bodyTypes.drop(1)) {
                                try {
                                    // Each attempt converts a buffered copy, so the original
                                    // errorBody stays unread for the final fallback.
                                    nb = bufferedCopy(errorBody).asResponseBody(errorBody.contentType(), errorBody.contentLength())
                                        .attach(type)
                                    if (nb != null) {
                                        break
                                    }
                                } catch (ex: Exception) {
                                    exceptionLogger(ex)
                                }
                            }
                            // attach closes the body it converts, so the original body is consumed
                            // only here, when no copy produced a value.
                            nb ?: errorBody.attach(bodyTypes.last())
                        }
                    }
                }
                if (nonOkResult == null) {
                    ResponseEvent(httpStatus = response.code(), requestSentAtMillis = response.raw().sentRequestAtMillis, url = urlString)
                } else {
                    ResponseEvent(null, nonOkResult, httpStatus = response.code(), requestSentAtMillis = response.raw().sentRequestAtMillis, url = urlString)
                }
            }
            responseEvent
        } catch (ex: Exception) {
            exceptionLogger(ex)
            ResponseEvent(exception = ex, url = urlString)
        }
    }

    private fun ResponseBody.attach(type: Type): Any? {
        return try {
            val converter: Converter<ResponseBody, Any> = retrofit.responseBodyConverter(type, arrayOf())
            // use closes the body after conversion even when convert throws; such failures are
            // logged and returned as null, like an empty result.
            this.use(converter::convert)
        } catch (ex: Exception) {
            exceptionLogger(ex)
            null
        }
    }
}
