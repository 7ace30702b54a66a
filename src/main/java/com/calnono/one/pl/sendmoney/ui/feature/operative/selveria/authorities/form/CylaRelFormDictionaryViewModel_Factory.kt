/*
 * Supplies CylaRelFormDictionaryViewModel, which takes no dependencies, so the factory is a single
 * object.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import annotations.MethodMarker
import dagger.internal.Factory

public object CylaRelFormDictionaryViewModel_Factory :
    Factory<CylaRelFormDictionaryViewModel> {
    /**
     * Returns a new view model on each call, while create always returns this same factory object.
     */
    public override fun `get`(): CylaRelFormDictionaryViewModel = newInstance()

    @MethodMarker
    public fun create(): CylaRelFormDictionaryViewModel_Factory =
        CylaRelFormDictionaryViewModel_Factory

    @MethodMarker
    public fun newInstance(): CylaRelFormDictionaryViewModel = CylaRelFormDictionaryViewModel()
}
