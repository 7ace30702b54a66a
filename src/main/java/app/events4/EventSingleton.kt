/*
 * Declares an empty singleton object with no state or members.
 */
package app.events4

object EventSingleton {}
