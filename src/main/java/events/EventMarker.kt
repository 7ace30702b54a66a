/*
 * Empty marker interface with no members, so implementing it adds only a type.
 */
package events

interface EventMarker
