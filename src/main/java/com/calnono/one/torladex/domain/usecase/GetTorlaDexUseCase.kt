package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.ProductsDataModel
import app.di.bindings.OffersRepository
import app.core.result.Result2
import products.sync.ProductsSyncResult

/**
 * Input is ignored, so the use case always emits whatever observeProducts returns; the
 * dispatcher provider is handed straight to FlowUseCase.
 */
class GetTorlaDexUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<kotlin.Unit?, Result2<ProductsDataModel, ProductsSyncResult>>(dispatcherProvider) {
    /**
     * A null input and any u_2 value produce the same repository flow.
     */
    override fun prepareFlow(input: kotlin.Unit?) = torlaDexRepository.observeProducts()
}
