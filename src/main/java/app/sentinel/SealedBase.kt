/*
 * Sealed root for singleton markers such as Absent and Unset.
 */
package app.sentinel

sealed class SealedBase
