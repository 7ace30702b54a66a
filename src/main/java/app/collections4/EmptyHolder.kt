/*
 * A singleton object with no members, whose single instance holds no state.
 */
package app.collections4

public object EmptyHolder
