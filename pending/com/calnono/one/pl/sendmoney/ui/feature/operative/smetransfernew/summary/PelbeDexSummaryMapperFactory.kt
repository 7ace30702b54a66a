/*
 * Dagger factory for PelbeDexSummaryMapper that holds one Provider per constructor argument. On
 * each get call it pulls a value from every provider and builds a new mapper through newInstance.
 * create wraps the given providers in a factory, while newInstance builds a mapper from ready
 * values without any provider.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import phone.format.PhoneNumberFormatter
import javax.inject.Provider

class PelbeDexSummaryMapperFactory(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val bankAccountFormatterProvider: Provider<PhoneNumberFormatter>,
    private val timeManagerProvider: Provider<TimeManager>,
) : Factory<PelbeDexSummaryMapper> {
    /**
     * Every call yields a new mapper; whether its collaborators are shared between mappers depends
     * on what the providers return.
     */
    override fun get(): PelbeDexSummaryMapper =
        newInstance(
            stringLoader = stringLoaderProvider.get(),
            bankAccountFormatter = bankAccountFormatterProvider.get(),
            timeManager = timeManagerProvider.get(),
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            stringLoaderProvider: Provider<LocalizedStrings>,
            bankAccountFormatterProvider: Provider<PhoneNumberFormatter>,
            timeManagerProvider: Provider<TimeManager>,
        ): PelbeDexSummaryMapperFactory = PelbeDexSummaryMapperFactory(stringLoaderProvider, bankAccountFormatterProvider, timeManagerProvider)

        @JvmStatic
        @MethodMarker
        fun newInstance(
            stringLoader: LocalizedStrings,
            bankAccountFormatter: PhoneNumberFormatter,
            timeManager: TimeManager,
        ): PelbeDexSummaryMapper = PelbeDexSummaryMapper(stringLoader, bankAccountFormatter, timeManager)
    }
}
