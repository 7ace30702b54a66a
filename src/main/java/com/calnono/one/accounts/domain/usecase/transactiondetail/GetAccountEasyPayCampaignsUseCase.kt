/*
 * Wraps the repository's easyPayCampaign as a use case that takes no input and whose flow emits
 * that single value, which may be null, then completes.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.easypay.AccountEasyPayCampaignWrapperModel
import account.home.AccountHomeSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAccountEasyPayCampaignsUseCase constructor(
    private val repository: AccountHomeSource,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, AccountEasyPayCampaignWrapperModel?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<AccountEasyPayCampaignWrapperModel?> = flow {
        // The property is read each time the flow is collected, not when prepareFlow is called.
        emit(repository.easyPayCampaign)
    }
}
