/*
 * Sealed error hierarchy whose only case is a general failure with no details.
 */
package domain.error

sealed class DomainError {
    data object GeneralError : DomainError()
}
