/*
 * Sealed root type shared by the withholding list row kinds.
 */
package app.billing.withholding

sealed class WithholdingItem
