/*
 * Shared contract: take in stat dictionaries and expose the resulting histogram entries.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

interface WebRtcMetrics {
    val histogram: List<Map<String?, Any?>?>
    fun push(dictionary: Map<String, *>)
}
