package app.trusteddevice.crypto

import annotations.MethodMarker
import app.factory.Factory

object DeviceSignerProvider : Factory<DeviceSigner> {

    @JvmStatic
    @MethodMarker
    fun create(): DeviceSignerProvider = this

    @JvmStatic
    @MethodMarker
    fun createDeviceSigner(): DeviceSigner = DeviceSigner()

    override fun get(): DeviceSigner = createDeviceSigner()

}
