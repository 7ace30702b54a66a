/*
 * Holds one prefix string whose default begins with "Totalizator".
 */
package app.torladex.tags

data class TotalizatorSubcategoryView(
    val prefix: String = "TotalizatorSubcategorySelector"
)
