/*
 * Produces the customer's display name as a Result2. It fetches the customer context and takes the
 * first name when it is not blank, otherwise the address name. It converts that name with
 * toAliasCase and succeeds only if the result is not blank. Any fetch failure or blank result
 * becomes failure(CustomerNameError).
 */
package com.calnono.one.pl.apprating.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.customer.context.CustomerContextProvider
import errors.CustomerNameError
import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class GetCustomerNameUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<out String, Any>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<out String, Any>> = flowOf {
        // For example, a firstName of "  " falls back to address.name, and if that also converts
        // to blank, the flow emits CustomerNameError. On a failed fetch the original error is
        // dropped and replaced by the same CustomerNameError.
        when (val context = customerRepository.fetchContext()) {
            is Result2.Success -> context.data.let { customer ->
                val fullName = customer.firstName.takeIf { it.isNotBlank() }
                    ?: customer.address.name
                // fullName is handled as safe here since it is never null
                fullName
                    .toAlias()
                    .takeIf { it.isNotBlank() }
                    ?.let { success(it) }
                    ?: failure(CustomerNameError)
            }
            is Result2.Failure -> context.error.let { failure(CustomerNameError) }
        }
    }

    private fun String.toAlias() = this.toAliasCase()
}
