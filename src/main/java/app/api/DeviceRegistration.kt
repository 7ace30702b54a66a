/*
 * Groups a nullable device id, installation id and numeric user id.
 */
package app.api

class DeviceRegistration(
	val deviceId: String?,
	val deviceInstallationId: String?,
	val userId: Long?,
)
