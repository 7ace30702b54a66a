/*
 * Builds LocaleManager instances from six Providers, resolving each provider at the moment get()
 * is called. create wraps the providers in a factory, and newLocaleManager builds the manager from
 * instances that are already resolved; get() goes through newLocaleManager. The constructor
 * parameter order must match LocaleManager's for each path.
 */
package com.calnono.one.locale.ui

import android.content.Context
import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.locale.domain.usecase.ConfigureLanguageUseCase
import com.calnono.one.presentation.event.CoreEventBus
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Keeps providers rather than values, so dependencies are fetched lazily on each get().
 */
class LocaleManagerFactory(private val contextProvider: Provider<Context>,
                           private val coreConfigProvider: Provider<CurrencyFormatOptions>,
                           private val appScopeProvider: Provider<CoroutineScopeProvider>,
                           private val coreEventBusProvider: Provider<CoreEventBus>,
                            private val configureLanguageUseCaseProvider: Provider<ConfigureLanguageUseCase>,
                           private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>) :
Factory<LocaleManager> {
    companion object {
        /**
         * Only stores the providers and does not call any of them yet.
         */
        @JvmStatic
        fun create(context: Provider<Context>,
                   coreConfig: Provider<CurrencyFormatOptions>,
                   appScope: Provider<CoroutineScopeProvider>,
                   coreEventBus: Provider<CoreEventBus>,
                   configureLanguageUseCase: Provider<ConfigureLanguageUseCase>,
                   safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): LocaleManagerFactory {
            return LocaleManagerFactory(context, coreConfig, appScope, coreEventBus,
                    configureLanguageUseCase, safeFlowUseCaseDelegate)
        }

        /**
         * Passes the arguments straight through in LocaleManager's constructor order.
         */
        @JvmStatic
        fun newLocaleManager(context: Context,
                             coreConfig: CurrencyFormatOptions,
                             appScope: CoroutineScopeProvider,
                             coreEventBus: CoreEventBus,
                             configureLanguageUseCase: ConfigureLanguageUseCase,
                             safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): LocaleManager {
            return LocaleManager(context, coreConfig, appScope, coreEventBus,
                    configureLanguageUseCase, safeFlowUseCaseDelegate)
        }
    }

    /**
     * Every call resolves all six providers again and returns a new LocaleManager; this class does
     * no caching.
     */
    override fun get(): LocaleManager {
        return LocaleManagerFactory.newLocaleManager(contextProvider.get(),
                coreConfigProvider.get(), appScopeProvider.get(), coreEventBusProvider.get(),
                configureLanguageUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }
}
