/*
 * A singleton factory for TaxPayersOtherPayerFormViewModel. The object holds no state, and each
 * call builds a new view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import dagger.internal.Factory

public object TaxPayersOtherPayerFormViewModelFactory : Factory<TaxPayersOtherPayerFormViewModel>
    {
    @JvmStatic
    public fun create(): TaxPayersOtherPayerFormViewModel = TaxPayersOtherPayerFormViewModel()

    @JvmStatic
    public fun getInstance(): TaxPayersOtherPayerFormViewModelFactory = this

    /**
     * Delegates to create, so every get returns a new view model instance.
     */
    override fun get(): TaxPayersOtherPayerFormViewModel = create()
}
