/*
 * Applies a chosen Language to the process-wide default locale and to the resources configuration
 * of the contexts, then announces the change on the event bus. initLanguage works out the language
 * in the background through ConfigureLanguageUseCase and passes it to changeLanguage. It then runs
 * the caller's callback on the main thread. contextRef is shared between calls, so the most recent
 * initLanguage call decides which context is updated.
 */
package com.calnono.one.locale.ui

import android.content.Context
import android.content.res.Configuration
import app.events6.LanguageChangedEvent
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.locale.domain.usecase.ConfigureLanguageUseCase
import com.calnono.one.presentation.event.CoreEventBus
import currency.format.CurrencyFormatOptions
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class LocaleManager(private val context: Context,
                    private val coreConfig : CurrencyFormatOptions,
                    private val appScope: CoroutineScopeProvider,
                    private val eventBus: CoreEventBus,
                    private val configureLanguageUseCase: ConfigureLanguageUseCase,
                    private val delegate: SafeFlowUseCaseDelegate
) : SafeFlowUseCaseDelegate by delegate {

    /**
     * Sets the JVM default locale first, then copies the context's current Configuration and sets
     * the locale on the copy. It writes the copy back with the existing display metrics so that
     * only the locale changes.
     */
    private fun applyLocale(context: Context, language: Language) {
        Locale.setDefault(language.appLanguage.defaultLocale)

        context.resources.apply {
            val config = Configuration(configuration).apply {
                setLocale(language.language)
            }
            this.updateConfiguration(config, displayMetrics)
        }
    }

    /**
     * Both the injected context and the caller's context are updated because they can hold
     * separate Resources. The event is fired only after both are updated, so listeners read the
     * new locale.
     */
    fun changeLanguage(language: Language, context: Context) {
        applyLocale(this.context, language)
        applyLocale(context, language)

        eventBus.trigger(LanguageChangedEvent(language))
    }

    /**
     * Reads the first locale in the injected context's list, so it reflects whatever
     * changeLanguage last applied there.
     */
    val currentLocale: Locale get() = context.resources.configuration.locales.get(0)

    /**
     * Held weakly so that storing a context here does not keep it alive; each initLanguage call
     * overwrites it.
     */
    private var contextRef : WeakReference<Context>? = null

    fun initLanguage(context: Context, afterInit: () -> Unit = {}) {
        contextRef = WeakReference(context)
        // Resolving the language runs on the computation scope, and first() takes only the use
        // case's first emission.
        appScope.computationScope.launch {
            val language =
                configureLanguageUseCase.safePrepare(
                    ConfigureLanguageUseCase.Input(
                        currentLocale = currentLocale.language,
                        defaultLanguage = coreConfig.defLocale,
                        availableLanguages = coreConfig.supportedLocales
                    )
                ).first()

            // Prefer the most recently registered context, falling back to the one passed in
            changeLanguage(language, contextRef?.get() ?: context)

            // afterInit runs only after the language has been applied and the event has been sent.
            withContext(Dispatchers.Main) {
                afterInit()
            }
        }
    }
}
