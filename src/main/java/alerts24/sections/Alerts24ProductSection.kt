/*
 * Pairs an Int header value with the product items listed under that section.
 */
package alerts24.sections

data class Alerts24ProductSection(
    val headerTextRes: Int,
    val items: List<ProductItem>,
)
