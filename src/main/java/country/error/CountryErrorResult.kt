/*
 * Error cases: one carrying receiver data, a general one with a nullable code and message, or an
 * unknown one.
 */
package country.error

import app.transfer.model.ReceiverData

sealed class CountryErrorResult {
    data class CountryError(val countryError: ReceiverData) : CountryErrorResult()
    object UnknownError : CountryErrorResult()
    data class GeneralError(val code: String?, val message: String?) : CountryErrorResult()
}
