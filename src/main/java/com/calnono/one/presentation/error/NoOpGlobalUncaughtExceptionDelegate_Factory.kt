/*
 * Dagger factory for the no-op delegate; because the delegate keeps no state, one object serves as
 * the factory.
 */
package com.calnono.one.presentation.error

import com.calnono.one.presentation.error.GlobalUncaughtExceptionDelegate.NoOpGlobalUncaughtExceptionDelegate
import dagger.internal.Factory

public object NoOpGlobalUncaughtExceptionDelegate_Factory : Factory<NoOpGlobalUncaughtExceptionDelegate> {
    /**
     * Each call returns a fresh delegate, while create always hands back this same object.
     */
    override fun `get`(): NoOpGlobalUncaughtExceptionDelegate = newInstance()

    @JvmStatic
    public fun create(): NoOpGlobalUncaughtExceptionDelegate_Factory =
        NoOpGlobalUncaughtExceptionDelegate_Factory

    @JvmStatic
    public fun newInstance(): NoOpGlobalUncaughtExceptionDelegate = NoOpGlobalUncaughtExceptionDelegate()
}
