/*
 * Error kinds for public file requests: an empty response or a service fault.
 */
package es.landatec.apps.domain.error_types

enum class PublicFilesErrorType {
    EMPTY_RESPONSE,
    SERVICE_FAULT
}
