/*
 * Routes a tap on one selector row to the category callback or the subcategory callback, depending
 * on the screen's mode.
 */
package com.calnono.one.torladex.ui.feature.talvador.component

import com.calnono.flame.components.view.selectable.SelectableStyle
import torladex.TorlaDexTalvadorState
import financial.health.talvador.TorlaDexTalvadorItem

internal class CategorySelectionHandler(
    private val state: TorlaDexTalvadorState,
    private val onSubcategoryClick: (categoryCode: String, subcategoryCode: String) -> Unit,
    private val item: TorlaDexTalvadorItem,
    private val onCategoryClick: (String) -> Unit
) : Function1<SelectableStyle, Unit> {
    /**
     * The style is ignored. A subcategory tap pairs the state's selected category with the tapped
     * item's code.
     */
    override fun invoke(style: SelectableStyle) {
        if (state.isSubcategory) {
            onSubcategoryClick(state.categorySelected, item.code)
        } else {
            onCategoryClick(item.code)
        }
    }
}
