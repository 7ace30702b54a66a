/*
 * Decides with a Boolean whether the operation may go on: authenticated callers pass at once,
 * while non-authenticated callers need label options to be fetched and then checked for login
 * status.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import app.core.result.getOrDefault
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class CheckBlikOcTransactionAllowedUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<CheckBlikOcTransactionAllowedUseCase.Input, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Input): Flow<Boolean> =
        flowOf {
            if (input.isFromNonAuth) {
                val labelOptions = blikRepository.fetchLabelOptions()
                // A failed label fetch is rewrapped as a Failure with the same error, so
                // checkLoginStatus is only called with fetched data.
                val loginStatus =
                    when (labelOptions) {
                        is Result2.Success ->
                            blikRepository.checkLoginStatus(labelOptions.data)

                        is Result2.Failure -> Result2.Failure(labelOptions.error)
                    }
                // A failure from either step reaches this line as a Failure, with false given as
                // the default.
                loginStatus.getOrDefault(false)
            } else {
                // No repository call is made on this path.
                true
            }
        }

    data class Input(
        val isFromNonAuth: Boolean,
    )
}
