/*
 * Writes a route and its optional data into the shared navigator, then reports completion through
 * a flow. GetNavigationUseCase reads the same two properties back.
 */
package com.calnono.one.domain.feature.navigation.usecase

import app.navigation.internal.InternalNavigator
import app.core.result.Result2 as Result
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class StoreNavigationUseCase(
    private val navigationRepository: InternalNavigator,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<StoreNavigationUseCase.Input, Result<Unit, Nothing>>(dispatcherProvider) {

    data class Input(
        val navigation: InternalNavigation,
        val navigationData: NavigationData?
    )

    /**
     * Nothing is written until the flow is collected, and each collection performs the writes
     * again.
     */
    override fun prepareFlow(input: Input) = flow {
        navigationRepository.internalNavigation = input.navigation
        /**
         * A null navigationData leaves the navigator's previous data in place rather than clearing
         * it, so a later read may pair the new route with older data.
         */
        input.navigationData?.let { navigationRepository.navigationData = it }
        /**
         * The error type is Nothing, so Success is the only result, and it is emitted only after
         * both writes finish.
         */
        emit(Result.Success(Unit))
    }
}
