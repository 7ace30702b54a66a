/*
 * Immutable device description; the name, serial number and OS version are held as char arrays.
 */
package payment.card

class DeviceInfo(
    val deviceName: CharArray,
    private val serialNumber: CharArray? = null,
    val formFactor: String,
    val storageTechnology: String,
    val osName: String,
    val osVersion: CharArray,
    val nfcCapable: Boolean
)
