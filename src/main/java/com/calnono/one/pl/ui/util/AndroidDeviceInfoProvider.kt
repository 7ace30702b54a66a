/*
 * Dagger factory for AndroidDeviceInfo; each get() builds a new instance, and getInstance returns
 * this same object.
 */
package com.calnono.one.pl.ui.util

import dagger.internal.Factory

object AndroidDeviceInfoProvider : Factory<AndroidDeviceInfo> {
    override fun get(): AndroidDeviceInfo = newAndroidDeviceInfo()
    
    @JvmStatic
    fun getInstance(): AndroidDeviceInfoProvider = this
    
    @JvmStatic
    fun newAndroidDeviceInfo(): AndroidDeviceInfo = AndroidDeviceInfo()
}
