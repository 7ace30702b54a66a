/*
 * Helpers for the fixed_price property: an event filter for its boolean changes, a reader of the
 * flag on a variant, and a picker for a lone group option.
 */
package eu.pelravex.vas.order4

import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.matchers.Pair2
import eu.pelravex.vas.functional.Optional
import eu.pelravex.vas.product3.ParamGroup
import eu.pelravex.vas.product3.ParamGroupList
import eu.pelravex.vas.product3.ParamOption
import eu.pelravex.vas.product3.Variant
import eu.pelravex.vas.property.PropertyEvents
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.property.PropertySource

fun fixedPriceKey(): EventFilter<PropertySource> = PropertyEvents.booleanChange("fixed_price")

/**
 * Flattens every group's options into pairs and yields one only when exactly one option exists
 * across all groups. For example, two groups with one option each give empty.
 */
fun ParamGroupList.buildFixedPriceOptions(): Optional<Pair2<ParamGroup, ParamOption>> =
        items
                .flatMap { group -> group.options.map { option -> Result(group, option) } }
                .singleOrNull()
                ?.let { Optional.of(Pair2(it.param, it.option)) }
                ?: Optional.empty()

/**
 * A null variant or an absent property reads as false.
 */
fun Variant?.isFixedPrice(): Boolean = PropertyFunctions.booleanValue("fixed_price", false).convert(this)

private data class Result(val param: ParamGroup, val option: ParamOption)
