/*
 * Dagger Factory singleton for GenericDialogSampleViewModel. Both get and the static create build
 * a new view model on every call.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.generic

import dagger.internal.Factory

object GenericDialogSampleViewModelFactory : Factory<GenericDialogSampleViewModel> {

    override fun get(): GenericDialogSampleViewModel = create()

    @JvmStatic
    fun getInstance(): GenericDialogSampleViewModelFactory = this

    @JvmStatic
    fun create(): GenericDialogSampleViewModel = GenericDialogSampleViewModel()

}
