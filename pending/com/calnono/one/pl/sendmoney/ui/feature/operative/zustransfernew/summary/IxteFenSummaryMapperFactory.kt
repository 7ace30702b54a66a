/*
 * Builds IxteFenSummaryMapper instances from injected providers. The factory keeps providers
 * rather than values, so dependencies are resolved when get is called. create wraps providers into
 * a factory, and newInstance builds a mapper directly from resolved dependencies.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import phone.format.PhoneNumberFormatter
import javax.inject.Provider

class IxteFenSummaryMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val bankAccountFormatter: Provider<PhoneNumberFormatter>,
    private val timeManager: Provider<TimeManager>,
) : Factory<IxteFenSummaryMapper> {

    /**
     * Each call reads every provider again and constructs a new mapper. Nothing is cached between
     * calls.
     */
    override fun get(): IxteFenSummaryMapper = newInstance(
        stringLoader.get(),
        bankAccountFormatter.get(),
        timeManager.get()
    )

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            bankAccountFormatter: Provider<PhoneNumberFormatter>,
            timeManager: Provider<TimeManager>
        ): IxteFenSummaryMapperFactory =
            IxteFenSummaryMapperFactory(stringLoader, bankAccountFormatter, timeManager)

        // Unlike create, this lacks JvmStatic, so Java callers reach it through the Companion
        // object.
        @MethodMarker
        fun newInstance(
            stringLoader: LocalizedStrings,
            bankAccountFormatter: PhoneNumberFormatter,
            timeManager: TimeManager
        ): IxteFenSummaryMapper =
            IxteFenSummaryMapper(stringLoader, bankAccountFormatter, timeManager)
    }
}
