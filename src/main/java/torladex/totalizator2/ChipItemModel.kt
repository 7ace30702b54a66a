package torladex.totalizator2

/**
 * One chip of the spending totalizator: the category or subcategory code (id) and its name
 * (title). TotalizatorViewHolder shows the title and hands a tapped chip back as a new instance.
 */
data class ChipItemModel(val id: String, val title: String)
