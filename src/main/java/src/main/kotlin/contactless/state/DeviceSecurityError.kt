/*
 * Sealed security error; RootedDeviceError is a data object, giving name-based toString.
 */
package contactless.state

sealed interface DeviceSecurityError {

    data object RootedDeviceError : DeviceSecurityError
}
