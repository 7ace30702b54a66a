/*
 * Turns a navigation context into a one-value flow: each time it is collected, it asks
 * Alerts24Service for that context's key and emits the returned string. Nothing here catches
 * errors, so an exception from the service reaches the collector.
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24NavigationContextType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAlerts24ProductContextUseCase @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val notificationRepository: Alerts24Service
) : FlowUseCase<Alerts24NavigationContextType, String>(dispatcherProvider) {

    override fun prepareFlow(input: Alerts24NavigationContextType): Flow<String> {
        return flow {
            emit(notificationRepository.getNavigationContextKey(input))
        }
    }
}
