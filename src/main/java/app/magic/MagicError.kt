package app.magic

import app.country.CountryErrorType

/**
 * Sealed, so a when over MagicError can cover every case without an else branch.
 */
sealed class MagicError {
    data object CurrentMagicMismatchingError : MagicError()

    data object CurrentMagicRequirementsError : MagicError()

    data object NewMagicMismatchingError : MagicError()

    data object NewMagicRequirementsError : MagicError()

    /**
     * This is a plain class, not a data class. Two instances with the same code and description
     * are therefore not equal.
     */
    class CodedError(val codError: String? = null, val descError: String? = null) : MagicError()

    data class CountryError(val countryError: CountryErrorType? = null) : MagicError()

    data object NewMagicWasUsedBeforeError : MagicError()
}
