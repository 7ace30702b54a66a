/*
 * Emits the repository's shortcuts as a list of onboarding products, as the single value of a flow
 * run through FlowUseCase.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.mybusiness2.MyBusinessProduct
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.OperativeFeature

class GetOnboardingProductsUseCase(
    private val myBusinessRepository: OperativeFeature,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<MyBusinessProduct>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<List<MyBusinessProduct>> = flow {
        // orEmpty turns a null shortcuts list into an empty one, so collectors always receive a
        // non-null list.
        emit(myBusinessRepository.shortcuts.orEmpty())
    }
}
