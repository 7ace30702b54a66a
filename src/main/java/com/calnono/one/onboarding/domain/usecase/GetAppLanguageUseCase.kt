/*
 * Fetches the app language from the host and emits it as the flow's only value, once per
 * collection.
 */
package com.calnono.one.onboarding.domain.usecase

import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboarding.OnboardingHost

class GetAppLanguageUseCase(
    private val onboardingRepository: OnboardingHost,
    dispatcherProvider: DispatcherProvider
): FlowUseCase<Unit, Language>(dispatcherProvider) {
    /**
     * The Unit input is ignored, and each collection asks the host again.
     */
    override fun prepareFlow(input: Unit): Flow<Language> = flow{
        emit(onboardingRepository.getLanguage())
    }
}
