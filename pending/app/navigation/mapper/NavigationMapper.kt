/*
 * Maps navigation options and modifiable profile data onto a MyBusinessProfileModel. update merges
 * a partial change into a copy. Any field of newValue that is null keeps the current value, and
 * new shortcuts are numbered again through toItem.
 */
package app.navigation.mapper

import app.globalposition.model.MyBusinessProfileModel
import app.globalposition.model.MyBusinessProfileModifiableData
import app.globalposition.model.ShortcutViewConfiguration
import app.webview.navigation.toNavigationName
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.mybusiness.domain.extension.toSections

/**
 * order is one-based, so the option at index 0 gets order 1. The divider is hidden only for
 * NOT_AVAILABLE_HIDDEN.
 */
fun NavigationOption.toItem(
    position: Int
) = ShortcutViewConfiguration(
    name = navigation.toNavigationName(),
    showDivider = availabilityType != AvailabilityType.NOT_AVAILABLE_HIDDEN,
    order = position + 1
)

fun MyBusinessProfileModel.update(newValue: MyBusinessProfileModifiableData): MyBusinessProfileModel {
    val updatedProducts = newValue.products
    val globalPositionViewConfiguration = if (updatedProducts != null) {
        // Products from every group are flattened into one list before they are turned into
        // sections.
        val productsToSections = updatedProducts.flatMap { it.products }.toSections()
        productsToSections
    } else {
        null
    } ?: this.globalPositionViewConfiguration
    return this.copy(
        alias = newValue.alias ?: alias,
        globalPositionViewConfiguration = globalPositionViewConfiguration,
        shortcutViewConfiguration = newValue.shortcuts?.mapIndexed { index, navigationOption ->
            navigationOption.toItem(index)
        } ?: shortcutViewConfiguration
    )
}
