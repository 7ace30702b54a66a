/*
 * Gives Dagger BelsaFenSummaryViewModel instances through its Factory interface. get calls create,
 * which builds a new view model on every call.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.summary

import dagger.internal.Factory as e_2

object BelsaFenSummaryViewModelFactory : e_2<BelsaFenSummaryViewModel> {
    @JvmStatic
    fun instance(): BelsaFenSummaryViewModelFactory = this

    @JvmStatic
    fun create(): BelsaFenSummaryViewModel {
        return BelsaFenSummaryViewModel()
    }

    override fun get(): BelsaFenSummaryViewModel {
        return create()
    }
}
