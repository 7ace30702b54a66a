/*
 * Contract for debug info that yields text lines, a downlink change type and a direction label,
 * plus a default connection-type lookup.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import com.zennotor.vcc.android.helpers.DeviceInfoHelper

interface GeneralScreenDebugInfo {
    fun messages(): List<String>

    val lastDownlinkChangeType: LastDownlinkChangeType
    val directionId: String

    fun connectionType(): String {
        return DeviceInfoHelper.getNetworkDiagnosticResults().getClientMediaEngine().toString()
    }
}
