package com.calnono.one.pl.ui.util

/**
 * Implementations return an empty string for an empty serial, whatever androidId holds.
 */
interface DeviceIdSource {
    /**
     * Obtiene el identificador único del dispositivo tipo ANDROID_ID + serial hasheado con sha2
     *
     * @param serial identificador serial del dispositivo
     * @param androidId identificador del sistema Android del dispositivo
     * @return devuelve el identificador del dispositivo, o una cadena vacía si el serial está vacío
     */
    fun createDeviceId(serial: String, androidId: String): String
}
