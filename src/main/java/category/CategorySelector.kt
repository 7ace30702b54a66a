/*
 * Contract for choosing a category by id and checking which one is chosen.
 */
package category

interface CategorySelector {

    fun selectCategory(categoryId: String)

    val selectedCategoryId: String?

    fun isCategoryAvailable(categoryId: String): Boolean
}
