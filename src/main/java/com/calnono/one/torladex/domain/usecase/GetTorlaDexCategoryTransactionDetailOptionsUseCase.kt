/*
 * Chooses which navigation options list belongs to a category transaction detail, using only the
 * two fields of TransactionDetailInput. The choice is made inside the flow when it is collected,
 * so the provider's lists are read at that moment. Exactly one list is emitted.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation9.NavigationOptionsProvider

class GetTorlaDexCategoryTransactionDetailOptionsUseCase(
    private val provider: NavigationOptionsProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetTorlaDexCategoryTransactionDetailOptionsUseCase.TransactionDetailInput, List<NavigationOption>>(dispatcherProvider) {
    override fun prepareFlow(input: TransactionDetailInput): Flow<List<NavigationOption>> = flow {
        // When isSantander is false, productType is never checked and secondaryOptions is used.
        // For example, isSantander=false with ACCOUNT still yields secondaryOptions.
        val options: List<NavigationOption> = if (input.isSantander) {
            // Only the ACCOUNT product type gets tertiaryOptions. Every other product type falls
            // through to primaryOptions.
            if (input.productType == TorlaDexProductTypeRequestModel.ACCOUNT) {
                provider.tertiaryOptions
            } else {
                provider.primaryOptions
            }
        } else {
            provider.secondaryOptions
        }
        emit(options)
    }

    /**
     * Equality is structural, so two inputs with the same flag and product type always select the
     * same list.
     */
    data class TransactionDetailInput(
        val isSantander: Boolean,
        val productType: TorlaDexProductTypeRequestModel
    )
}
