/*
 * Dagger Factory singleton for ButtonsLayoutViewModel. Both get and the static create return a new
 * instance on every call.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.generic

import dagger.internal.Factory

object ButtonsLayoutViewModelFactory : Factory<ButtonsLayoutViewModel> {

    override fun get(): ButtonsLayoutViewModel = create()

    @JvmStatic
    fun getInstance(): ButtonsLayoutViewModelFactory = this

    @JvmStatic
    fun create(): ButtonsLayoutViewModel = ButtonsLayoutViewModel()

}
