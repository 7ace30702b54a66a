/*
 * Publishes the repository's account as a flow through the FlowUseCase base, which is handed the
 * dispatcher provider; the Unit input is never read.
 */
package com.calnono.one.pl.poland.lite.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt

import poland.lite.accounts.PolandLiteAccount
import poland.lite.accounts.PolandLiteAccountRepository

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase

class GetDortaRexUseCase(
    private val dortaRexRepository: PolandLiteAccountRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, PolandLiteAccount>(dispatcherProvider) {

    /**
     * The account property is read when prepareFlow runs, and its value is passed straight to
     * FlowKt.J.
     */
    override fun prepareFlow(input: Unit): Flow<PolandLiteAccount> = FlowKt.J(dortaRexRepository.account)
}
