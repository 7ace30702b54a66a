/*
 * Turns the menu's navigations into send-money options, dropping any navigation the interpreter
 * returns null for, and emits the list once per collection as a success.
 */
package com.calnono.one.gp.domain.usecase

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.navigation23.NavigationInterpreter
import app.prinomex.api.NavigationMenu
import app.core.result.Result2 as Result

class GetSendMoneyOptionsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: NavigationMenu,
    private val navigationInterpreter: NavigationInterpreter
) : FlowUseCase<Unit, Result<List<NavigationOption>, DomainError>>(dispatcherProvider) {

    /**
     * The flow is cold, so navigations are read at collection time; with three entries of which
     * one interprets to null, the emitted list holds two, and an empty menu yields an empty
     * success.
     */
    override fun prepareFlow(input: Unit): Flow<Result.Success<List<NavigationOption>>> = flow {
        emit(
            Result.Success(
                repository.navigations
                    .mapNotNull { navigation -> navigationInterpreter.interpret(navigation) }
            )
        )
    }
}
