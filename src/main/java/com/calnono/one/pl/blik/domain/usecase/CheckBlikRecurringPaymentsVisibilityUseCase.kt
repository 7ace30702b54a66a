/*
 * Reports whether the BLIK recurring payments option should be visible, using the registration
 * check of BlikApiService as the whole answer and taking no input.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class CheckBlikRecurringPaymentsVisibilityUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flowOf {
            // Registration alone decides visibility; no other state is consulted.
            blikRepository.isRegistered()
        }
}
