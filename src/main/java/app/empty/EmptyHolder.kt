/*
 * Declares a class with no members, no constructor parameters and no body.
 */
package app.empty

class EmptyHolder
