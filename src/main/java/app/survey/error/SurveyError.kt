/*
 * Survey failures: either a generic error or a service error that wraps a DomainError.
 */
package app.survey.error

import app.pl.model.DomainError

sealed class SurveyError {
    data object GenericError : SurveyError()
    data class ServiceError(val domainError: DomainError) : SurveyError()
}
