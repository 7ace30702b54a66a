/*
 * One selectable product entry; only title and subtitle can change after creation.
 */
package app.mybusiness2

data class MyBusinessProductType(
    val id: String,
    var title: String,
    var subtitle: String,
    val productType: ProductType2,
    val imageAbsoluteUrl: String?,
    val isSelected: Boolean,
)
