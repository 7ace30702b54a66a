/*
 * Maps each Unit result it receives to a one-off UI event on the model: success emits
 * DismissEvent, and failure emits GenericError carrying the domain error's message.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import app.core.result.Result2
import app.pl.model.DomainError
import kotlinx.coroutines.flow.FlowCollector

private class InitialSettingCollector(
    private val model: ProductsDisplayOptionsViewModel
) : FlowCollector<Result2<Unit, DomainError>> {

    /**
     * Flow collection calls emit, which delegates to emitResult so both paths share one handler.
     */
    override suspend fun emit(result: Result2<Unit, DomainError>) =
        emitResult(result)

    suspend fun emitResult(result: Result2<Unit, DomainError>) {
        when (result) {
            is Result2.Success -> {
                model.eventFlow().emit(ProductsDisplayOptionsViewModel.ProductsDisplayOptionsEvent.DismissEvent)
            }
            is Result2.Failure -> {
                model.eventFlow().emit(ProductsDisplayOptionsViewModel.ProductsDisplayOptionsEvent.GenericError(result.error.message))
            }
        }
    }
}
