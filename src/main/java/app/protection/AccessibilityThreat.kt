/*
 * Immutable record of one package's accessibility service and its settings, carried as a
 * BaseHolder; serviceEnabled and targetPackageNames may be null.
 */
package app.protection

data class AccessibilityThreat(val packageName: String,
							   val serviceEnabled: Boolean?,
							   val serviceName: String,
							   val eventTypes: Int,
							   val feedbackType: Int,
							   val flags: Int,
							   val capabilities: Int,
							   val hasSettingsActivity: Boolean,
							   val notificationTimeout: Long,
							   val targetPackageNames: Array<String>?
) : BaseHolder()
