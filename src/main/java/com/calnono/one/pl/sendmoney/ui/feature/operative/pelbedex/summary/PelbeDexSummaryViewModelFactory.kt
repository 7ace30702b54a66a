package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * Factory for creating instances of [PelbeDexSummaryViewModel].
 *
 * This is a singleton object that implements the [Factory] interface.
 */
object PelbeDexSummaryViewModelFactory : Factory<PelbeDexSummaryViewModel> {

    /**
     * Returns the singleton instance of [PelbeDexSummaryViewModelFactory].
     *
     * @return The singleton instance.
     */
    @MethodMarker
    fun getInstance(): PelbeDexSummaryViewModelFactory = this

    /**
     * Creates a new instance of [PelbeDexSummaryViewModel].
     *
     * @return A new instance.
     */
    @MethodMarker
    fun newInstance(): PelbeDexSummaryViewModel = PelbeDexSummaryViewModel()

    /**
     * Returns a new instance of [PelbeDexSummaryViewModel].
     *
     * @return A new instance.
     */
    override fun get(): PelbeDexSummaryViewModel = newInstance()
}
