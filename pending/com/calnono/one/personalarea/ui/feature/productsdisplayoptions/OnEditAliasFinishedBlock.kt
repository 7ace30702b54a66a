/*
 * Publishes a reordered item list by copying the given state with only its items replaced and
 * emitting it to the model's products state.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import eu.pelravex.vas.location3.Titled2
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductsDisplayOptionsViewModel.LoadProductsState

internal suspend fun onEditAliasFinishedBlock(
    products: LoadProductsState,
    swappedItemsList: List<Titled2>,
    model: ProductsDisplayOptionsViewModel
) {
    val loadProductsState = products.copy(items = swappedItemsList)
    model.productsState().emit(loadProductsState)
}
