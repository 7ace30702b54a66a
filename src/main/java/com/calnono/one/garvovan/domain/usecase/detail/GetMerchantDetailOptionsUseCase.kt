/*
 * Emits one list of navigation options, and the Boolean input picks which list it is.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.navigation19.NavigationOptionsProvider
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMerchantDetailOptionsUseCase(
    private val navigationProvider: NavigationOptionsProvider,
    dispatcher: DispatcherProvider
) : FlowUseCase<Boolean, List<@JvmSuppressWildcards NavigationOption>>(dispatcher) {

    override fun prepareFlow(input: Boolean) = createOptionsFlow(input)

    /**
     * true gives moreOptions minus any entry whose availability is NOT_AVAILABLE_HIDDEN, so three
     * options with one hidden yield two. false gives secondaryOptions unfiltered, so hidden
     * entries in that list are kept.
     */
    protected fun createOptionsFlow(input: Boolean): Flow<List<NavigationOption>> = flow {
        emit(
            if (input) navigationProvider.moreOptions.filterNot { option ->
                option.availabilityType == AvailabilityType.NOT_AVAILABLE_HIDDEN
            } else navigationProvider.secondaryOptions
        )
    }
}
