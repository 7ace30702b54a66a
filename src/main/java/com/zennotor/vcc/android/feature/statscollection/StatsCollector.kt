/*
 * Lifecycle and sampling contract for a collector whose samples are read back as HistogramData.
 */
package com.zennotor.vcc.android.feature.statscollection

import com.zennotor.vcc.android.rest.HistogramData

interface StatsCollector {
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun addSample(log: Long)
    fun getCollectedData(): HistogramData?
}
