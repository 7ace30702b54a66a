/*
 * Handles a requested alias change for one product in a basket. An empty alias never reaches the
 * use case: the allowed maximum length is looked up, put into a localized message and emitted as
 * an EmptyAliasError event. Any other alias is wrapped in use-case input and run through the
 * model's safePrepare and safeFlow, and each result the flow yields becomes a success or generic
 * error event.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import app.core.result.Result2
import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionBasketItem
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.ChangeProductAliasUseCase
import com.calnono.one.strings.StringReplacement
import kotlinx.coroutines.flow.collect

internal suspend fun changeAliasBlock(
    newAlias: String,
    model: ProductsDisplayOptionsViewModel,
    product: ProductDisplayOption,
    basket: ProductDisplayOptionBasketItem
) {
    // Only the zero-length string takes this branch, so an alias made of spaces still goes to the
    // use case.
    if (newAlias.isEmpty()) {
        val listPersonalitationItems = model.items()
        // Finds the basket among the current items by id, then the product inside it by id; if
        // either is missing the length falls back to 0, so the message shows 0.
        val maxAliasLength: Int = (listPersonalitationItems
            .firstNotNullOfOrNull { productGroup ->
                (productGroup as? ProductDisplayOptionBasketItem)
                    ?.takeIf { it.id == basket.id }
            }
                as? ProductDisplayOptionBasketItem)
            ?.products
            ?.firstOrNull { it.id == product.id }
            ?.maxAliasLength ?: 0
        val emptyAliasMessage = model.stringLoader().getStringWithReplacement(
            ResourceIds2.emptyAliasError,
            StringReplacement.of(StringReplacement.Placeholder.VALUE).withNumber(maxAliasLength)
        ).toString()

        model.eventFlow().emit(
            ProductsDisplayOptionsViewModel.ProductsDisplayOptionsEvent.EmptyAliasError(
                errorMessage = emptyAliasMessage,
                productId = product.id,
                productName = product.title.removeExtraSpacing()
            )
        )
    } else {
        // productDisplayOptionId takes the basket's id, while productId takes the product's own
        // id.
        var changeProductAliasData = ChangeProductAliasUseCase.Input(
            alias = newAlias,
            productId = product.id,
            productDisplayOptionId = basket.id
        )

        val editResponse = model.safePrepare(
            model.changeAliasUseCase(),
            changeProductAliasData
        )

        // collect suspends until the flow completes and emits one event for each result it yields.
        model.safeFlow(editResponse).collect { result ->
            when (result) {
                is Result2.Success -> {
                    model.eventFlow().emit(
                        ProductsDisplayOptionsViewModel.ProductsDisplayOptionsEvent.ChangeProductAliasSuccess(
                            productId = product.id, newAlias = newAlias
                        )
                    )
                }

                is Result2.Failure -> {
                    model.eventFlow().emit(
                        ProductsDisplayOptionsViewModel.ProductsDisplayOptionsEvent.GenericError(
                            model.stringLoader().getString(ResourceIds2.genericError).toString()
                        )
                    )
                }
            }
        }
    }
}
