/*
 * Runs a Retrofit call synchronously and turns the outcome into a Result2. A successful status
 * yields a PolandResponse, and any other status yields a PolandError with the error body text.
 * Failed statuses are logged and reported to Dynatrace unless they match the BLIK transaction
 * limit error. JSON parse and I/O exceptions are logged, reported and rethrown as
 * ServiceException.
 */
package app.network.result

import app.core.result.Result2
import app.logging4.Logger2
import com.dynatrace.android.agent.Dynatrace
import com.google.gson.JsonParseException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import connectivity2.ConnectivityChecker
import java.io.IOException
import retrofit2.Call

interface NetworkRequestExecutor {
    @Throws(NetworkException::class, ServiceException::class)
    fun <T> execute(request: Call<T>): Result2<PolandResponse<T>, PolandError>

    class DefaultNetworkRequestExecutor(private val networkManager: ConnectivityChecker) :
        NetworkRequestExecutor {
        override fun <T> execute(request: Call<T>): Result2<PolandResponse<T>, PolandError> {
            try {
                // Runs before request.execute, so anything it throws stops the request from being
                // sent.
                networkManager.checkConnectivity()
                val response = request.execute()

                return if (response.isSuccessful) {
                    Result2.Success(PolandResponse(response.body(), response.code(), response.headers()))
                } else {
                    // Read once here and reused for the check, the log and the PolandError,
                    // because OkHttp's string() consumes the body; null when there is no error
                    // body.
                    val errorBody = response.errorBody()?.string()
                    // Retrofit's Response.toString includes the request URL, and the BLIK check
                    // searches that text for the endpoint path.
                    val errorMessage = response.toString()
                    val errorCode = response.code()

                    if (!isBlikTransactionLimitError(errorCode, errorMessage, errorBody)) {
                        Logger2.log("HTTP error", "$errorMessage $errorBody")
                        Dynatrace.reportError(
                            "HTTP error: $errorMessage $errorBody",
                            null
                        )
                    }
                    // Non-success statuses come back as a Failure rather than an exception,
                    // whether or not they were reported.
                    Result2.Failure(
                        PolandError(
                            errorBody,
                            errorCode,
                            response.headers()
                        )
                    )
                }
            } catch (exception: JsonParseException) {
                Logger2.log(DefaultNetworkRequestExecutor::class.java.simpleName, exception.toString())
                Dynatrace.reportError("HTTP exception: ${DefaultNetworkRequestExecutor::class.java.simpleName}", exception)
                // The thrown ServiceException carries the message, or an empty string when there
                // is none, plus the request URL; the caught exception itself is only logged and
                // reported.
                throw ServiceException(
                    message = exception.message ?: "",
                    url = request.request().url.toString()
                )
            } catch (exception: IOException) {
                Logger2.log(DefaultNetworkRequestExecutor::class.java.simpleName, exception.toString())
                Dynatrace.reportError("HTTP exception: ${DefaultNetworkRequestExecutor::class.java.simpleName}", exception)
                throw ServiceException(
                    message = exception.message ?: "",
                    url = request.request().url.toString()
                )
            }
        }
    }
}
