/*
 * Declares an empty class with no members or behaviour.
 */
package events2

class CongestionEventsPlaceholder {
}
