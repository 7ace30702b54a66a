/*
 * A subcategory's code and title plus an optional list of integer types.
 */
package sysafen

data class SubcategoryModel(val code: String, val title: String, val types: List<Int>?) {
    override fun toString() = "TorlaDexSubcategoryModel(code=$code, title=$title, types=$types)"
}
