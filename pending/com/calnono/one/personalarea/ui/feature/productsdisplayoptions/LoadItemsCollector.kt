/*
 * Handles the result of loading products for the display-options screen. On success it keeps the
 * non-empty baskets in the model's basket map, then publishes a new LoadProductsState and passes
 * the LorroRen flag to the model. On failure it emits a GenericError event with the domain error's
 * message.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.GetProductsUseCase
import currency.format.CurrencyFormatSettings
import kotlinx.coroutines.flow.FlowCollector

private class LoadItemsCollector(
    private val model: ProductsDisplayOptionsViewModel,
    private val currencyFormatSettings: CurrencyFormatSettings,
) : FlowCollector<Result2<GetProductsUseCase.OkOutput, DomainError>> {

    override suspend fun emit(result: Result2<GetProductsUseCase.OkOutput, DomainError>) =
        emitResult(result)

    suspend fun emitResult(result: Result2<GetProductsUseCase.OkOutput, DomainError>) {
        when (result) {
            is Result2.Success -> {
                val map = result.data.productsMap.first
                // Only baskets with options are stored, and they are stored before buildItems
                // runs: with "A" holding two options and "B" none, only "A" is put, and put
                // replaces any entry with the same name.
                map.entries.forEach { (name, basket) ->
                    if (basket.productOptions.isNotEmpty()) {
                        model.basketModelsMap().put(name, basket)
                    }
                }
                // The pair's second value becomes isNewUser, and isLorroRenEnabled fills
                // isABAddingEnabled as well as the later update call.
                model.productsState().value = ProductsDisplayOptionsViewModel.LoadProductsState(
                    items = model.buildItems(currencyFormatSettings, result.data.hasLorroRenProducts),
                    hasLorroRenProducts = result.data.hasLorroRenProducts,
                    isABAddingEnabled = result.data.isLorroRenEnabled,
                    isNewUser = result.data.productsMap.second,
                )
                model.updateLorroRenEnabled(result.data.isLorroRenEnabled)
            }
            is Result2.Failure -> {
                model.eventFlow().emit(ProductsDisplayOptionsViewModel.ProductsDisplayOptionsEvent.GenericError(result.error.message))
            }
        }
    }
}
