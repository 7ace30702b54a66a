/*
 * Callback that receives a product type and a checked flag and forwards both to the fragment's
 * selectAll, not to select.
 */
package com.calnono.one.torladex.ui.feature.configuration

import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType

private class ProductCheckedAction(
    private val fragment: TorlaDexConfigurationFragment
) : (TorlaDexProductType, Boolean) -> Unit {
    override fun invoke(type: TorlaDexProductType, checked: Boolean) =
        fragment.selectAll(type, checked)
}
