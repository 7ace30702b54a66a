/*
 * A stateless singleton Factory that builds a fresh NorriZaPhoneNumberSelectionViewModel, which
 * takes no constructor dependencies.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber

import annotations.MethodMarker
import dagger.internal.Factory

object NorriZaPhoneNumberSelectionViewModelFactory :
    Factory<NorriZaPhoneNumberSelectionViewModel> {

    /**
     * Returns this same object, since the factory holds no state.
     */
    @JvmStatic
    @MethodMarker
    fun create(): NorriZaPhoneNumberSelectionViewModelFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance(): NorriZaPhoneNumberSelectionViewModel =
        NorriZaPhoneNumberSelectionViewModel()

    /**
     * Every call constructs a new view model; nothing is cached.
     */
    override fun get(): NorriZaPhoneNumberSelectionViewModel = newInstance()
}
