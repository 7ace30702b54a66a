/*
 * Reads the navigator's current route and its optional data, and emits them together as a single
 * pair whenever the flow is collected.
 */
package com.calnono.one.domain.feature.navigation.usecase

import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetNavigationUseCase(
    private val navigationRepository: InternalNavigator,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Pair<InternalNavigation, NavigationData?>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // Both properties are read at collection time, so the pair holds the values current at
        // that moment, such as those last set by StoreNavigationUseCase; the second element may be
        // null.
        emit(
            navigationRepository.internalNavigation to navigationRepository.navigationData
        )
    }
}
