/*
 * Dagger factory for ScreenOrientationLockImpl as a singleton object: create() returns the object
 * itself, and get() builds a new instance on every call.
 */
package com.calnono.one.presentation.delegate

import dagger.internal.Factory

object ScreenOrientationLockImplFactory : Factory<ScreenOrientationLock.ScreenOrientationLockImpl> {

    @JvmStatic
    fun create(): ScreenOrientationLockImplFactory {
        return this
    }

    @JvmStatic
    fun newInstance(): ScreenOrientationLock.ScreenOrientationLockImpl {
        return ScreenOrientationLock.ScreenOrientationLockImpl()
    }

    override fun get(): ScreenOrientationLock.ScreenOrientationLockImpl {
        return newInstance()
    }
}
