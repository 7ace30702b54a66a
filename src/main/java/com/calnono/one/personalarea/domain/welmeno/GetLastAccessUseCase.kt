/*
 * Exposes the repository's last-access value as a flow use case that takes Unit and emits one
 * String.
 */
package com.calnono.one.personalarea.domain.welmeno

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import welmeno.WelmeNoRepository

class GetLastAccessUseCase(
    private val welmeNoRepository: WelmeNoRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {
    /**
     * The flow is cold, so the repository is called on each collection and not when prepareFlow
     * runs.
     */
    override fun prepareFlow(input: Unit): Flow<String> = flow { emit(welmeNoRepository.getLastAccess()) }
}
