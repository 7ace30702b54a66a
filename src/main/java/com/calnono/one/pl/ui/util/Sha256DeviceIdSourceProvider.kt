/*
 * Dagger factory for Sha256DeviceIdSource; each get() creates a fresh instance, and getInstance
 * returns this object.
 */
package com.calnono.one.pl.ui.util

import dagger.internal.Factory

object Sha256DeviceIdSourceProvider : Factory<Sha256DeviceIdSource> {
    override fun get(): Sha256DeviceIdSource = newSha256DeviceIdSource()
    
    @JvmStatic
    fun getInstance(): Sha256DeviceIdSourceProvider = this
    
    @JvmStatic
    fun newSha256DeviceIdSource(): Sha256DeviceIdSource = Sha256DeviceIdSource()
}
