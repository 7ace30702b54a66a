/*
 * Creates TopUpSummaryItemsBuilder from providers for its string loader and bank account
 * formatter. get() resolves both providers on each call and returns a new builder. create only
 * stores the providers, and createSummaryItemsBuilder builds directly from ready instances.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import phone.format.PhoneNumberFormatter
import app.resources5.LocalizedStrings

class TopUpSummaryItemsBuilderFactory(
    private val stringLoader: a_2<LocalizedStrings>,
    private val bankAccountFormatter: a_2<PhoneNumberFormatter>
) : e_2<TopUpSummaryItemsBuilder> {
    override fun get(): TopUpSummaryItemsBuilder = createSummaryItemsBuilder(
        stringLoader.get(),
        bankAccountFormatter.get()
    )

    companion object {

        @JvmStatic
        fun create(
            stringLoader: a_2<LocalizedStrings>,
            bankAccountFormatter: a_2<PhoneNumberFormatter>
        ): TopUpSummaryItemsBuilderFactory = TopUpSummaryItemsBuilderFactory(
            stringLoader,
            bankAccountFormatter
        )

        @JvmStatic
        fun createSummaryItemsBuilder(
            stringLoader: LocalizedStrings,
            bankAccountFormatter: PhoneNumberFormatter
        ): TopUpSummaryItemsBuilder = TopUpSummaryItemsBuilder(
            stringLoader,
            bankAccountFormatter
        )
    }
}
