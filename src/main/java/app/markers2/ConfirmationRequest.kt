package app.markers2

/**
 * Empty marker interface with no members, so implementing it requires nothing.
 */
interface ConfirmationRequest
