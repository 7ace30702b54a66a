/*
 * Declares an empty internal singleton object with no members.
 */
package app.format

internal object SharedInstance
