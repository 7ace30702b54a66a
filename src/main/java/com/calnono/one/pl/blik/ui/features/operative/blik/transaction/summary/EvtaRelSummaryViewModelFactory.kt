/*
 * Supplies EvtaRelSummaryViewModel through the Factory interface. The object is a singleton that
 * instance returns, and every get or create builds a new view model.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

import annotations.MethodMarker
import dagger.internal.Factory

object EvtaRelSummaryViewModelFactory : Factory<EvtaRelSummaryViewModel> {

    @MethodMarker
    @JvmStatic
    fun instance(): EvtaRelSummaryViewModelFactory {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun create(): EvtaRelSummaryViewModel {
        return EvtaRelSummaryViewModel()
    }

    override fun get(): EvtaRelSummaryViewModel {
        return create()
    }
}
