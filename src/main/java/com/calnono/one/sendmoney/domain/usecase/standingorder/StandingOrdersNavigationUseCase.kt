/*
 * Resolves the two standing-order navigation options and emits them together once; the input is
 * ignored.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorder

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.navigation23.NavigationInterpreter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation.model.NavigationDestinations

class StandingOrdersNavigationUseCase(
    private val navigationInterpreter: NavigationInterpreter,
    private val standingOrdersNavigationProvider: NavigationDestinations,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Any, StandingOrdersNavigationUseCase.OkOutput>(dispatcherProvider) {
    override fun prepareFlow(input: Any): Flow<OkOutput> = flow {
        // A null destination skips the interpreter and stays null in the output; otherwise it is
        // passed through interpret.
        val firstOption = standingOrdersNavigationProvider.getFirstNavigation()?.let {
            navigationInterpreter.interpret(it)
        }
        val secondOption = standingOrdersNavigationProvider.getLastNavigation()?.let {
            navigationInterpreter.interpret(it)
        }
        // The first navigation becomes externalNavigation and the last becomes internalNavigation,
        // so swapping these arguments swaps the two options for every caller.
        emit(OkOutput(firstOption, secondOption))
    }

    data class OkOutput(
        val externalNavigation: NavigationOption?,
        val internalNavigation: NavigationOption?
    )
}
