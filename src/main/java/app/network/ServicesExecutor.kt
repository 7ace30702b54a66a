package app.network

import app.core.result.Result2 as Result
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException

/**
 * Generic interface for service executors
 */
interface ServicesExecutor {

    /**
     * Executes a network request of type [ServiceRequest]<T>
     * @param request It's generically typed to indicate the API request type
     * @return the library [ServiceResponse]<T> parsed if it was successful
     * @throws ServiceException The server is not returning an expected response and has an internal issue
     * @throws NetworkException The device doesn't have network connectivity
     */
    @Throws(NetworkException::class, ServiceException::class)
    fun <T> execute(request: ServiceRequest<T>): Result<ServiceResponse<T>, ErrorResponse>
}
