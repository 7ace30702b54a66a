/*
 * Sealed, so its direct implementations must be in this package and module.
 */
package topup.contact

sealed interface TopupContactItem
