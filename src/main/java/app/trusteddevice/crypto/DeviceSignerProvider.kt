/*
 * A singleton Dagger Factory for DeviceSigner: create returns this object, and each get builds a
 * new DeviceSigner with no dependencies.
 */
package app.trusteddevice.crypto

import annotations.MethodMarker
import dagger.internal.Factory

object DeviceSignerProvider : Factory<DeviceSigner> {

    @JvmStatic
    @MethodMarker
    fun create(): DeviceSignerProvider = this

    @JvmStatic
    @MethodMarker
    fun createDeviceSigner(): DeviceSigner = DeviceSigner()

    override fun get(): DeviceSigner = createDeviceSigner()

}
