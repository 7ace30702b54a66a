/*
 * Singleton factory that returns a new TaxPeriodValuesProvider on every get or newInstance call;
 * create returns the object itself.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import dagger.internal.Factory

object TaxPeriodValuesFactory : Factory<TaxPeriodValuesProvider> {

    @JvmStatic
    fun create(): TaxPeriodValuesFactory {
        return TaxPeriodValuesFactory
    }

    @JvmStatic
    fun newInstance(): TaxPeriodValuesProvider {
        return TaxPeriodValuesProvider()
    }

    override fun get(): TaxPeriodValuesProvider {
        return newInstance()
    }
}
