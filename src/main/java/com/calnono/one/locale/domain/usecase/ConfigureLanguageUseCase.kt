/*
 * Resolves the app Language by passing a current locale, a default language and a list of
 * available languages to a LanguageResolver. The answer comes back as a single-value flow through
 * the FlowUseCase base.
 */
package com.calnono.one.locale.domain.usecase

import app.locale2.LanguageResolver
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigureLanguageUseCase(
    private val localeRepository: LanguageResolver,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ConfigureLanguageUseCase.Input, Language>(dispatcherProvider) {

    /**
     * The three fields are passed to the resolver unchanged.
     */
    data class Input(
        val currentLocale: String,
        val defaultLanguage: String,
        val availableLanguages: List<String>
    )

    override fun prepareFlow(input: Input): Flow<Language> =
        flow {
            /**
             * The resolver runs only when the flow is collected, and once per collection, emitting
             * exactly one Language.
             */
            emit(
                localeRepository.resolveLanguage(
                    currentLocale = input.currentLocale,
                    defaultLanguage = input.defaultLanguage,
                    availableLanguages = input.availableLanguages
                )
            )
        }
}
