/*
 * Supplies selector functions over category types: ids, price currency codes, linked data, and the
 * action from an item picked by its code.
 */
@file:JvmName("LabelMappers")

package eu.pelravex.vas.label

import eu.pelravex.vas.action2.ActionSource
import eu.pelravex.vas.action2.ParcelableTarget
import eu.pelravex.vas.category.Category
import eu.pelravex.vas.category.CategoryData
import eu.pelravex.vas.category.CategoryLink
import eu.pelravex.vas.category.PricedCategory

fun nameSelector(): (Category) -> String {
    return { elem: Category -> elem.id }
}

/**
 * Picks the first item whose code contains the text and takes its first data entry; gives null
 * when no item matches, the data is empty, or that entry is not an ActionSource.
 */
fun firstValueMatching(name: String): (Category) -> ParcelableTarget? {
    return { c ->
        c.items6.find {
            it.code.contains(name)
        }
            ?.data
            ?.firstOrNull()
            ?.let { data -> (data as? ActionSource)?.action }
    }
}

fun codeSelector() = { data: PricedCategory -> data.price?.currencyCode }

fun valueSelector(): (CategoryLink) -> CategoryData? = { link -> link.categoryData }
