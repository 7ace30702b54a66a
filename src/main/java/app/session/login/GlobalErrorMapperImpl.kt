/*
 * Maps any throwable to a GlobalErrorType for app-wide error handling. Known exception classes are
 * checked in order, and anything else falls back to GENERIC_ERROR.
 */
package app.session.login

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.squareup.anvil.annotations.ContributesBinding
import java.util.concurrent.CancellationException
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class GlobalErrorMapperImpl : GlobalErrorMapper {
    override fun map(throwable: Throwable): GlobalErrorType {
        // IllegalStateException here is the domain's own class from the import, so Kotlin's
        // standard IllegalStateException reaches GENERIC_ERROR, while cancellations map to SILENT.
        return when (throwable) {
            is UnauthorizedException -> GlobalErrorType.UNAUTHORIZED
            is NetworkException -> GlobalErrorType.NETWORK_UNAVAILABLE
            is IllegalStateException, is CancellationException -> GlobalErrorType.SILENT
            else -> GlobalErrorType.GENERIC_ERROR
        }
    }
}
