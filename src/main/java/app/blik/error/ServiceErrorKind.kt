/*
 * Three kinds of service failure; only ServiceError carries a code and a description.
 */
package app.blik.error

sealed interface ServiceErrorKind {
    data class ServiceError(
        val code: String,
        val description: String
    ) : ServiceErrorKind

    object GenericServiceError : ServiceErrorKind

    object UnknownServiceError : ServiceErrorKind
}
