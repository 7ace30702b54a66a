/*
 * Describes a category with its display style and subcategories; of these fields, only types may
 * be null.
 */
package sysafen

data class TorlaDexCategoryModel(
    val code: String,
    val title: String,
    val availableForRecat: Int,
    val types: List<Int>?,
    val tag: String,
    val style: TorlaDexCategoryStyleModel,
    val subcategories: List<SubcategoryModel>
)
