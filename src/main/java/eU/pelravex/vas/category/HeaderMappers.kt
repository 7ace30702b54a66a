/*
 * Builds functions that read a named entry from a source's related-category map; a missing map or
 * name gives an empty list, and the single-value form then gives null.
 */
@file:JvmName("HeaderMappers")

package eu.pelravex.vas.category

fun firstHeaderValue(name: String): (RelatedCategoriesSource) -> String? {
    val values = headerValues(name)
    return { source: RelatedCategoriesSource ->
        values(source).firstOrNull()
    }
}

fun headerValues(name: String): (RelatedCategoriesSource) -> List<String> = { source: RelatedCategoriesSource ->
    source.relatedCategories?.get(name).orEmpty()
}
