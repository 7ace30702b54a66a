/*
 * Sealed, so implementers stay in this package and a when over options can be exhaustive.
 */
package app.productdisplay.options

sealed interface ProductDisplayOption: Titled, Identifiable {
    val associateAccountNumber: String?
    val maxAliasLength: Int
    val regex: String?
    val isVisible: Boolean
}
