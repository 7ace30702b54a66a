package com.calnono.one.pl.ui.util

/**
 * AndroidDeviceInfo supplies these values from android.os.Build.
 */
interface DeviceInfo {
    /**
     * Obtiene la marca del dispositivo
     *
     * @return devuelve la marca del dispositivo
     */
    fun getManufacturer(): String

    /**
     * Obtiene el modelo del dispositivo
     *
     * @return devuelve el modelo del dispositivo
     */
    fun getModel(): String
}
