package app.security.list

/**
 * A marker interface with no members, so implementing it adds no obligations.
 */
interface AppCheckMarker
