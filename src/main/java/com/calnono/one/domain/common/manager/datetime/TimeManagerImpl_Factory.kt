/*
 * Lets Dagger build a TimeManagerImpl from a provider of CurrencyLocaleInfo; the static helpers
 * allow building without a Factory instance.
 */
package com.calnono.one.domain.common.manager.datetime

import currency.format.CurrencyLocaleInfo
import dagger.internal.Factory
import javax.inject.Provider

class TimeManagerImpl_Factory(
    private val timeManagerConfig: Provider<CurrencyLocaleInfo>
) : Factory<TimeManagerImpl> {
    override fun get(): TimeManagerImpl {
        // Reads the provider and builds a new TimeManagerImpl on every call.
        return newInstance(timeManagerConfig.get())
    }

    companion object {
        @JvmStatic
        fun newInstance(timeManagerConfig: CurrencyLocaleInfo) =
            TimeManagerImpl(timeManagerConfig)

        @JvmStatic
        fun create(timeManagerConfig: Provider<CurrencyLocaleInfo>) =
            TimeManagerImpl_Factory(timeManagerConfig)
    }
}
