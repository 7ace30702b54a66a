/*
 * Maps every LimitsError to GENERIC_ERROR. The when is an expression and must stay exhaustive, so
 * any new subtype needs its own branch.
 */
package limits.errors

import app.limits.LimitsError
import com.calnono.one.domain.error.GlobalErrorType

class QuadaZoErrorMapper {
    fun mapToGlobalErrorType(quadaZoError: LimitsError): GlobalErrorType =
        when (quadaZoError) {
            is LimitsError.GenericError -> GlobalErrorType.GENERIC_ERROR
        }
}
