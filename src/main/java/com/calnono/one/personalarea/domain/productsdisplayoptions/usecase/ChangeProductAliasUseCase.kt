/*
 * Forwards an alias change for one product in one basket to BasketAliasService. It emits the
 * service's Result2 unchanged, with ServiceErrorKind as its error type. Each collection triggers
 * one updateAlias call.
 */
package com.calnono.one.personalarea.domain.productsdisplayoptions.usecase

import app.basket5.BasketAliasService
import app.blik.error.ServiceErrorKind
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeProductAliasUseCase(
    private val changeProductAliasRepository: BasketAliasService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ChangeProductAliasUseCase.Input, Result2<Unit, ServiceErrorKind>>(
    dispatcherProvider
) {

    /**
     * Holds the three strings that updateAlias needs. They are passed by position, so the order
     * used at the call below must match the service's parameters.
     */
    data class Input(
        val newAlias: String,
        val productId: String,
        val basketId: String
    )

    override fun prepareFlow(input: Input): Flow<Result2<Unit, ServiceErrorKind>> =
        flow {
            /**
             * Only one value is emitted. If updateAlias throws instead of returning a result, the
             * flow fails.
             */
            emit(
                changeProductAliasRepository.updateAlias(
                    input.newAlias,
                    input.productId,
                    input.basketId
                )
            )
        }
}
