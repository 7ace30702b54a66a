/*
 * Turns the result of saving product display options into one-off view model events. On success,
 * the save-product-settings analytics event is tracked first, then ConfirmEvent is emitted. On
 * failure, GenericError is emitted with the domain error's message. A value that is neither emits
 * nothing.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaGpConfigurationProduct
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductsDisplayOptionsViewModel.ProductsDisplayOptionsEvent
import kotlinx.coroutines.flow.FlowCollector

class SaveItemsCollector(
    private val model: ProductsDisplayOptionsViewModel
) : FlowCollector<Result2<Unit, DomainError>> {

    override suspend fun emit(value: Result2<Unit, DomainError>) {
        // Tracking runs before the confirmation is emitted, so the analytics call happens even if
        // the event collector reacts by leaving the screen.
        if (value is Result2.Success) {
            model.trackEvent(
                PersonalAreaGpConfigurationProduct.PERSONAL_AREA_GP_CONFIGURATION_PRODUCT.screenName,
                PersonalAreaGpConfigurationProduct.Event.SAVE_PRODUCT_SETTINGS.eventName
            )
            model.eventFlow
                .emit(ProductsDisplayOptionsEvent.ConfirmEvent)
        }
        // A separate check rather than else, so a result that is neither Success nor Failure
        // produces no event at all.
        if (value is Result2.Failure) {
            model.eventFlow
                .emit(ProductsDisplayOptionsEvent.GenericError(value.error.message))
        }
    }

}
