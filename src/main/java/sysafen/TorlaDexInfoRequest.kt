/*
 * Request values: date bounds, a product list, and optional range bounds and text.
 */
package sysafen

data class TorlaDexInfoRequestModel(
    val dateFrom: String,
    val dateTo: String,
    val products: List<ProductRequestModel>,
    val rangeFrom: String? = null,
    val rangeTo: String? = null,
    val text: CharSequence? = null,
)
