/*
 * An event class with no fields; as a plain class, equality is by identity.
 */
package app.events3

class EmptyEvent
