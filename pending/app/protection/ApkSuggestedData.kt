/*
 * Pairs a threat index with the device risk flags found with it, empty by default.
 */
package app.protection

import com.braladex.android.antimalware.ThreatIndex
import com.braladex.android.antimalware.callbacks.DeviceRiskType

data class ApkSuggestedData(val threatIndex: ThreatIndex, val flags: Set<DeviceRiskType> = setOf())
