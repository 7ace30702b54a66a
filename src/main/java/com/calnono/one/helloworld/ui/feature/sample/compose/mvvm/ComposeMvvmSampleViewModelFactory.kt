/*
 * Works as a Dagger Factory singleton for ComposeMvvmSampleViewModel. Both get and newInstance
 * call its no-argument constructor, so each call returns a new view model.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import dagger.internal.Factory as e_2

@Suppress(names = ["PMD.OneDeclarationPerFile", "ClassName"])
object `ComposeMvvmSampleViewModelFactory` : e_2<`ComposeMvvmSampleViewModel`> {
    override fun get(): `ComposeMvvmSampleViewModel` = newInstance()

    @JvmStatic
    fun getInstance(): `ComposeMvvmSampleViewModelFactory` = this

    @JvmStatic
    fun newInstance(): `ComposeMvvmSampleViewModel` = `ComposeMvvmSampleViewModel`()
}
