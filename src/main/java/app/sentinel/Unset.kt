/*
 * Defines Unset, a singleton SealedBase marker distinct from Absent.
 */
package app.sentinel

object Unset : SealedBase()
