/*
 * Defines Absent, a data-free singleton marker of type SealedBase.
 */
package app.sentinel

object Absent : SealedBase()
