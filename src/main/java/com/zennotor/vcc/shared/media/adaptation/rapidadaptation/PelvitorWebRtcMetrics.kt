/*
 * Keeps WebRTC metric entries as a list of maps. Each pushed entry is stamped with the current
 * time under the "timestamp" key, unless it already carries that key.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class PelvitorWebRtcMetrics : WebRtcMetrics {
    companion object {
        const val VccMetricsTimestampKey = "timestamp"
    }
    override val histogram = ArrayList<Map<String?, Any?>?>()
    /**
     * Marked transient so that serializers which honour the transient modifier skip the formatter
     * and write only the data fields.
     */
    @Transient
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    /**
     * Returns the input unchanged when the key is present. Otherwise it returns a mutable copy
     * with the formatted current time added.
     */
    private fun histogramValueWithTimestamp(dictionary:Map<String?, Any?>):Map<String?, Any?> {
        if (!dictionary.containsKey(VccMetricsTimestampKey)) {
            val extendedDictionary = dictionary.toMutableMap()
            val currentDate = Date()
            extendedDictionary[VccMetricsTimestampKey] = dateFormat.format(currentDate)

            return extendedDictionary
        }

        return dictionary
    }

    /**
     * The input is first copied into a HashMap, so later changes to the caller's map do not alter
     * stored entries. For example, pushing rtt=20 stores rtt=20 together with a timestamp.
     */
    override fun push(dictionary: Map<String, *>) {
        val histogramValue = histogramValueWithTimestamp(HashMap<String?, Any?>(dictionary))
        histogram.add(histogramValue)
    }
}
