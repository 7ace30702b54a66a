/*
 * Emits, once per collection, the send-money home options: the repository's navigations are turned
 * into NavigationOption values through interpretNavigations, using the interpreter and the
 * resolver, and the result is then filtered.
 */
package com.calnono.one.sendmoney.domain.usecase.options

import app.core.result.Result2
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.navigation25.interpretNavigations
import app.pl.model.DomainError
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyGarvaRenRepository

/*
* This UseCase fetches the SendMoney navigation availability using the "NavigationInterpreter"
* */
class GetSendMoneyOneHomeOptionsUseCase(
    private val repository: SendMoneyGarvaRenRepository,
    private val navigationInterpreter: NavigationInterpreter,
    private val navigationFinder: NavigationResolver,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<NavigationOption>, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2.Success<List<NavigationOption>>> = flow {
        emit(Result2.Success(repository.getNavigations().interpretNavigations(navigationInterpreter, navigationFinder)
            .filter {
                // An option on the allow-list in TransferOptionFilter is kept even when it is not
                // available; any other option is kept only if it is available. For example,
                // SEND_MONEY_TRANSFER marked unavailable still appears.
                isAllowed(it) || it.isAvailable
            }))
    }
}
