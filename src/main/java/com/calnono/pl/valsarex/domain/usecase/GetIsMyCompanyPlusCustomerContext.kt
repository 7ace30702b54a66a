/*
 * Reports whether the fetched customer settings belong to a company profile, as a flow of Boolean
 * that emits at most one value.
 */
package com.calnono.pl.valsarex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ProfileIdType
import app.customer.context.CustomerContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2

class GetIsMyCompanyPlusCustomerContext(
    dispatcherProvider: DispatcherProvider,
    private val customerRepository: CustomerContextProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flow {
            val result = customerRepository.fetchSettings()
            // Nothing is emitted when the customer context could not be fetched
            if (result is Result2.Success) {
                // True only when profileId equals ProfileIdType.COMPANY.id; any other id emits
                // false, so a collector gets true, false or nothing.
                emit(result.data.profileId == ProfileIdType.COMPANY.id)
            }
        }
    }
}
