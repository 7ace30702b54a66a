package es.landatec.apps.domain.extensions

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.UnauthorizedException
import java.util.concurrent.CancellationException

/**
 * Additional data to provide when checking which type of error arises in a UseCase
 */
enum class UseCaseExceptionType {

    // Tells us the exception must be ignored
    SILENT,

    // An exception for an unauthorized case happened
    UNAUTHORIZED,

    // An exception for network unavailable happened
    NETWORK_UNAVAILABLE,

    // An exception wasn't handled at all
    GENERIC_ERROR;

    companion object {
        /**
         * First matching branch wins. IllegalStateException is the domain type imported above, not
         * Kotlin's. CancellationException is the java.util.concurrent one, which coroutine
         * cancellation also extends. Anything else is GENERIC_ERROR.
         */
        fun toExceptionType(throwable: Throwable): UseCaseExceptionType =
            when (throwable) {
                is UnauthorizedException -> UNAUTHORIZED
                is NetworkException -> NETWORK_UNAVAILABLE
                is IllegalStateException, is CancellationException -> SILENT
                else -> GENERIC_ERROR
            }
    }

}
