/*
 * Runs a Retrofit call synchronously on the calling thread and maps HTTP outcomes to a Result. A
 * 2xx code becomes success with a ServiceResponse, and any other code becomes failure with an
 * ErrorResponse. Connectivity, parse and I/O problems are not returned; they are rethrown as
 * domain exceptions tagged with the request URL.
 */
package app.network

import app.logging4.Logger2 as Logger
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.google.gson.JsonParseException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.TimeoutException
import com.squareup.anvil.annotations.ContributesBinding
import connectivity2.ConnectivityChecker
import java.io.IOException
import java.io.InterruptedIOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [ServicesExecutor] based on the Retrofit lib
 *
 * This executor only accepts [RetrofitServiceRequest] requests
 */
@Singleton
@ContributesBinding(
    scope = Singleton::class
)
class RetrofitServicesExecutor @Inject constructor(private val networkManager: ConnectivityChecker) : ServicesExecutor {

    override fun <T> execute(request: ServiceRequest<T>): Result<ServiceResponse<T>, ErrorResponse> {
        if (request !is RetrofitServiceRequest<T>) {
            throw IllegalArgumentException("RetrofitServicesExecutor only accepts RetrofitServiceRequest")
        }

        val call = request.call
        // The URL is read before the try so that every rethrown exception can carry it.
        val path = call.request().url.toString()
        return try {
            Logger.logAny(javaClass.simpleName, "Execute request $path ")
            networkManager.checkConnectivity()
            // A Retrofit Call executes only once. Passing an already executed request makes this
            // throw, and that error is not caught below.
            val response = call.execute()

            // isSuccessful covers codes 200 to 299, and body() can still be null, as for 204. A
            // 404 lands in failure with statusCode 404.
            if (response.isSuccessful) {
                success(
                    ServiceResponse(
                        data = response.body(),
                        statusCode = response.code(),
                        headers = response.headers().toMultimap()
                    )
                )
            } else {
                failure(
                    ErrorResponse(
                        description = response.errorBody()?.string(),
                        statusCode = response.code(),
                        headers = response.headers().toMultimap()
                    )
                )
            }
        } catch (exception: JsonParseException) {
            Logger.logError(javaClass.simpleName, exception.toString(), null)
            throw ServiceException(exception.message.orEmpty(), path)
        } catch (exception: InterruptedIOException) {
            // InterruptedIOException, which covers socket timeouts, must be caught before its
            // supertype IOException. Otherwise timeouts would become ServiceException.
            Logger.logError(javaClass.simpleName, exception.toString(), null)
            throw TimeoutException(exception.message.orEmpty(), path)
        } catch (exception: IOException) {
            Logger.logError(javaClass.simpleName, exception.toString(), null)
            throw ServiceException(exception.message.orEmpty(), path)
        }
    }

}
