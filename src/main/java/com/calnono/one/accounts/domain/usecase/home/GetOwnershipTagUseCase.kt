/*
 * Reads the ownership tag for one account as a single-value Flow. The account summary is wrapped
 * in a success, and spreadUnauthorized is given a lambda that builds a failure with a DomainError.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountHomeSource
import app.account2.AccountOwnershipTagModel
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.pl.model.DomainError
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOwnershipTagUseCase(
    private val accountsRepository: AccountHomeSource,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Result<AccountOwnershipTagModel?, DomainError>>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    override fun prepareFlow(input: Identifiable): Flow<Result<AccountOwnershipTagModel?, DomainError>> =
        flow {
            // The summary is wrapped in success whatever it holds, so a null tag still arrives as
            // a success with null data and not as a failure.
            val tagResultWrapper = success(accountsRepository.getAccountSummary(account = input))
            emit(tagResultWrapper)
        }.spreadUnauthorized { failure(DomainError("","")) }

}
