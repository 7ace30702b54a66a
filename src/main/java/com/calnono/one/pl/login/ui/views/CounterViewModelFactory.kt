/*
 * Factory that returns a new CounterViewModel on every get() call, while create() always hands
 * back the one shared INSTANCE of the factory.
 */
package com.calnono.one.pl.login.ui.views

import annotations.MethodMarker
import dagger.internal.Factory

/**
 * The constructor is private, so INSTANCE is the only factory object.
 */
class CounterViewModelFactory private constructor() : Factory<CounterViewModel> {
    override fun get(): CounterViewModel {
        return provideCounterViewModel()
    }

    companion object {
        @JvmField
        val INSTANCE = CounterViewModelFactory()

        @JvmStatic
        @MethodMarker
        fun create(): CounterViewModelFactory {
            return INSTANCE
        }

        @JvmStatic
        @MethodMarker
        fun provideCounterViewModel(): CounterViewModel {
            return CounterViewModel()
        }
    }
}
