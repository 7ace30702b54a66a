/*
 * Supplies TopupSummaryViewModel through the Dagger Factory interface.
 */
package com.calnono.one.pl.topup.ui.feature.topup.success

import annotations.MethodMarker
import dagger.internal.Factory as ObjectFactory

internal object TopupSummaryViewModelFactory : ObjectFactory<TopupSummaryViewModel> {
    /**
     * The singleton object hands itself out from create, and each get builds a new ViewModel with
     * no arguments.
     */
    override fun get(): TopupSummaryViewModel = createViewModel()
    @JvmStatic
    @MethodMarker
    fun create(): TopupSummaryViewModelFactory = this
    @JvmStatic
    @MethodMarker
    fun createViewModel() = TopupSummaryViewModel()
}
