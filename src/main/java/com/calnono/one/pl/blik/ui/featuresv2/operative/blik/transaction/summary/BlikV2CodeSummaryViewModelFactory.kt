/*
 * Supplies new BlikV2CodeSummaryViewModel instances to Dagger. The object itself is a singleton,
 * but get and create build a fresh view model on every call.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary

import dagger.internal.Factory

object BlikV2CodeSummaryViewModelFactory : Factory<BlikV2CodeSummaryViewModel> {

    @JvmStatic
    fun instance(): BlikV2CodeSummaryViewModelFactory {
        return this
    }

    @JvmStatic
    fun create(): BlikV2CodeSummaryViewModel {
        return BlikV2CodeSummaryViewModel()
    }

    override fun get(): BlikV2CodeSummaryViewModel {
        return create()
    }
}
