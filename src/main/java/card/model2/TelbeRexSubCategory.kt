/*
 * Groups a subcategory code, description and URL, all required non-null strings.
 */
package card.model2

data class TelbeRexSubCategory(
    val subCategoryCode: String,
    val subCategoryDescription: String,
    val subCategoryUrl: String
)
