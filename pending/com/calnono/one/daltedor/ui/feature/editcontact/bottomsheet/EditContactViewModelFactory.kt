/*
 * Stateless Dagger factory singleton for EditContactViewModel: get and newInstance each build a
 * new view model that takes no dependencies, and getInstance returns the object itself.
 */
package com.calnono.one.daltedor.ui.feature.editcontact.bottomsheet

import annotations.MethodMarker
import dagger.internal.Factory

object EditContactViewModelFactory : Factory<EditContactViewModel> {
    @MethodMarker
    @JvmStatic
    fun newInstance(): EditContactViewModel = EditContactViewModel()

    @MethodMarker
    @JvmStatic
    fun getInstance(): EditContactViewModelFactory = this

    override fun get(): EditContactViewModel = newInstance()
}
