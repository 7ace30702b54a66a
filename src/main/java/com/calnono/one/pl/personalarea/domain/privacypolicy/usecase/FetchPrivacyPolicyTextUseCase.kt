/*
 * Exposes a text lookup as a flow that emits one value and takes no real input, handing the
 * dispatcher straight to the FlowUseCase base.
 */
package com.calnono.one.pl.personalarea.domain.privacypolicy.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import text.TextProvider

class FetchPrivacyPolicyTextUseCase(
    private val privacyPolicyRepository: TextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<String?> =
        flow {
            // Runs only when the flow is collected, so each collection fetches the text again, and
            // a null result is emitted unchanged.
            val text = privacyPolicyRepository.getText()

            emit(text)
        }
}
