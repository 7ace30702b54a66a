/*
 * Builds predicates over category data: a substring test on the tag, and a check that a link's
 * data is priced.
 */
@file:JvmName("Predicates")

package eu.pelravex.vas.label

import eu.pelravex.vas.category.CategoryData
import eu.pelravex.vas.category.CategoryLink
import eu.pelravex.vas.category.PricedCategory

fun textContains(text: String) = { elem: CategoryData -> elem.categoryTag.contains(text) }

fun hasIdentifiedItem(): (CategoryLink) -> Boolean = { link -> link.categoryData is PricedCategory }
