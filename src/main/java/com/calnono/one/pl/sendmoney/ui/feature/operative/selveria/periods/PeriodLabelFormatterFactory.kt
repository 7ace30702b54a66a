/*
 * Factory that creates a PeriodLabelFormatter from a provided LocalizedStrings.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class PeriodLabelFormatterFactory(private val stringLoader: Provider<LocalizedStrings>) : Factory<PeriodLabelFormatter> {

    override fun get(): PeriodLabelFormatter {
        // Each call asks the provider again and returns a new formatter; nothing is cached.
        return newInstance(stringLoader.get())
    }

    companion object {

        @JvmStatic
        fun create(stringLoader: Provider<LocalizedStrings>): PeriodLabelFormatterFactory {
            return PeriodLabelFormatterFactory(stringLoader)
        }

        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings): PeriodLabelFormatter {
            return PeriodLabelFormatter(stringLoader)
        }
    }

}
