/*
 * Empty class with no members, state or behavior.
 */
package app.util6

class NoOpHolder
