/*
 * Emits, once per collection, the send-money dialog's options: internal navigations from the
 * repository are interpreted into NavigationOption values, and only those marked available are
 * kept.
 */
package com.calnono.one.sendmoney.domain.usecase.options

import app.core.result.Result2
import app.navigation23.NavigationInterpreter
import app.pl.model.DomainError
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyGarvaRenRepository

class GetSendMoneyDialogOptionsUseCase(
    private val repository: SendMoneyGarvaRenRepository,
    private val navigationInterpreter: NavigationInterpreter,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<NavigationOption>, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2.Success<List<NavigationOption>>> = flow {
        // mapNotNull drops navigations the interpreter returns null for. An empty result still
        // comes back as Success, since this flow's type has no error branch.
        emit(Result2.Success(repository.getInternalNavigations().mapNotNull {
                navigationInterpreter.interpret(it)
            }.filter {
                    it.isAvailable
                }))
    }
}
