/*
 * List row that carries a list of filter entries, such as labels.
 */
package filteritems

interface FilterItemsContainer : ListItem {
    val filters: List<FilterEntry>
}
