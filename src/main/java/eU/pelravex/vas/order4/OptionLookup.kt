package eu.pelravex.vas.order4

import com.dorrebex.android.toolkit.model.DataCollection
import eu.pelravex.vas.product3.ParamGroup
import eu.pelravex.vas.product3.ParamOption

/**
 * Returns whether there exists option with given value in given [DataCollection] of [ParamGroup].
 */
fun DataCollection<ParamGroup>.hasMatchingOption(option: ParamOption) = containsOptionName(option)

/**
 * Returns whether the option's text equals [ParkingOptionFactory.getOtherTimeOptionKey] or an option with the same text exists in given [DataCollection] of [ParamGroup].
 */
private fun DataCollection<ParamGroup>.containsOptionName(option: ParamOption) =
        option.text?.let { text ->
            text == ParkingOptionFactory.getOtherTimeOptionKey() || data.any { group -> group.options.any { it.text == text } }
        } ?: false
