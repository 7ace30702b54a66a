/*
 * Groups content items under an optional Int title, which defaults to null.
 */
package loan.detail.compose

class ItemSection(val title: Int? = null, val items: List<ContentItem>)
