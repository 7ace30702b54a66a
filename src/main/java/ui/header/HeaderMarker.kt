package ui.header

/**
 * A marker interface with no members, so implementing it adds no obligations.
 */
interface HeaderMarker
