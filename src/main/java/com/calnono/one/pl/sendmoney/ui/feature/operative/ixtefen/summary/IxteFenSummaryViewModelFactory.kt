/*
 * Supplies IxteFenSummaryViewModel for injection. The object is a stateless singleton, so create
 * returns the object itself, and every get builds a new ViewModel.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary

import dagger.internal.Factory

object IxteFenSummaryViewModelFactory : Factory<IxteFenSummaryViewModel> {

    @JvmStatic
    fun create(): IxteFenSummaryViewModelFactory = this

    @JvmStatic
    fun createViewModel(): IxteFenSummaryViewModel = IxteFenSummaryViewModel()

    override fun get() = createViewModel()
}
