/*
 * Records each reported value as it is, paired with the time it arrived, and reports the pairs as
 * two semicolon-joined strings. It does no averaging, so start, stop and pause do nothing. Only
 * resume, which discards everything stored, changes its state.
 */
package com.zennotor.vcc.android.feature.statscollection

import com.zennotor.vcc.android.rest.HistDataType
import com.zennotor.vcc.android.rest.HistogramData
import com.zennotor.vcc.shared.interaction.ITimeProvider

class ChannelReconnectCollector(
    private val statDataType: HistDataType,
    private val timeProvider: ITimeProvider
) : StatsCollector {
    override fun start() {
    }

    override fun stop() {
    }

    private var data = InteractionStat(mutableListOf(), mutableListOf())

    override fun pause() {
    }

    override fun resume() {
        data = InteractionStat(mutableListOf(), mutableListOf())
    }

    /**
     * Returns null when nothing was recorded, so the aggregator leaves this type out of the
     * upload.
     */
    override fun getCollectedData(): HistogramData? =
        if (data.histogramData.isNotEmpty()) {
            HistogramData().apply {
                dataType = statDataType
                this.data = this@ChannelReconnectCollector.data.histogramData.toList().joinToString(";")
                this.timestamp = this@ChannelReconnectCollector.data.timeStamp.toList().joinToString(";")
            }
        } else null

    override fun addSample(log: Long) {
        val timeStamp = timeProvider.getMsSinceZeroHour()
        data.histogramData.add(log)
        data.timeStamp.add(timeStamp)
    }
}
