/*
 * Declares an empty singleton object with no members or behavior.
 */
package app.tortezo

object IconActionButtonStateMap
