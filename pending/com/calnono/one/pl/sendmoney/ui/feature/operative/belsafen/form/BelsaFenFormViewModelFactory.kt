/*
 * Supplies BelsaFenFormViewModel instances from a provider of PhoneNumberFormatter, so the
 * formatter is looked up only when a view model is built.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import phone.format.PhoneNumberFormatter

class BelsaFenFormViewModelFactory(
    private val bankAccountFormatter: a_2<PhoneNumberFormatter>,
) : e_2<BelsaFenFormViewModel> {
    /**
     * Builds a new BelsaFenFormViewModel on every call, resolving the formatter through the
     * provider at that moment.
     */
    override fun get() = createViewModel(
        bankAccountFormatter = bankAccountFormatter.get(),
    )

    companion object {
        // Stores the provider without calling it, so no formatter is resolved until get runs.
        @JvmStatic
        fun create(bankAccountFormatter: a_2<PhoneNumberFormatter>): BelsaFenFormViewModelFactory {
            return BelsaFenFormViewModelFactory(
                bankAccountFormatter = bankAccountFormatter,
            )
        }

        // Builds the view model from a formatter that is already resolved; get goes through this
        // path, and it can be called without a provider.
        @JvmStatic
        fun createViewModel(
            bankAccountFormatter: PhoneNumberFormatter,
        ) = BelsaFenFormViewModel(
            bankAccountFormatter = bankAccountFormatter,
        )
    }
}
