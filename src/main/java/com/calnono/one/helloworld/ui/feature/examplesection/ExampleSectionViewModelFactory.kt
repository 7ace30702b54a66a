/*
 * A factory that builds a new `ExampleSectionViewModel` on every `get` call, while the factory
 * itself stays one shared instance.
 */
package com.calnono.one.helloworld.ui.feature.examplesection

import dagger.internal.Factory

/**
 * Because the constructor is private, `INSTANCE` is the only factory.
 */
class ExampleSectionViewModelFactory private constructor() : Factory<ExampleSectionViewModel> {
    override fun get() = newInstance()

    companion object {
        @JvmField
        val INSTANCE = ExampleSectionViewModelFactory()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun newInstance() = ExampleSectionViewModel()
    }
}
