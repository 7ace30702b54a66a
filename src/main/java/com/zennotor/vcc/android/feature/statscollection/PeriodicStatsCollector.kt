/*
 * Averages a metric over fixed periods. Samples add to a running sum and count, and a timer closes
 * each period by storing the integer average with a timestamp. Stored averages are reported as
 * semicolon-joined strings until resume discards them; start and stop control only the timer.
 */
package com.zennotor.vcc.android.feature.statscollection

import com.zennotor.vcc.android.rest.HistDataType
import com.zennotor.vcc.android.rest.HistogramData
import com.zennotor.vcc.shared.interaction.ITimeProvider
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

/**
 * Sums the samples added during each period; a timer stores their average together with a timestamp.
 */
class PeriodicStatsCollector(private val frequencyInMillis: Long,
                                      private val statDataType: HistDataType,
                                      private val timeProvider: ITimeProvider
) : StatsCollector {

    /**
     * Replaced by resume; pause appends to it from the timer thread.
     */
    private var data = InteractionStat(mutableListOf(), mutableListOf())
    private var timer: Timer? = null

    //Temporary data to keep sum of added samples in last period of time to achieve average value after period.
    private var accumulatedValue = 0L
    private var sampleCount = 0L

    override fun pause() {

        Timber.d("statDataType: ${statDataType.name}, collectLogs")

        val timeStamp = timeProvider.getMsSinceZeroHour()
        // Integer average: samples 10 and 15 give 25 / 2 = 12. A period with no samples stores 0
        // instead of dividing by zero.
        data.histogramData.add(if (sampleCount > 0) accumulatedValue / sampleCount else 0)
        data.timeStamp.add(timeStamp)

        //reset temporary data
        accumulatedValue = 0L
        sampleCount = 0L
    }

    override fun resume() {

        Timber.d("statDataType: ${statDataType.name}, resetData")

        data = InteractionStat(mutableListOf(), mutableListOf())
    }

    override fun getCollectedData(): HistogramData? {
        Timber.d("statDataType: ${statDataType.name}, getCollectedData, data.size: ${data.histogramData.size}")

        return if (data.histogramData.isNotEmpty()) {
            HistogramData().apply {
                dataType = statDataType
                this.data = this@PeriodicStatsCollector.data.histogramData.toList().joinToString(";")
                this.timestamp = this@PeriodicStatsCollector.data.timeStamp.toList().joinToString(";")
            }
        } else null
    }

    /**
     * Negative values are ignored, so they count in neither the sum nor the sample count.
     */
    override fun addSample(log: Long) {

        if (log >= 0) {
            accumulatedValue += log
            sampleCount++
        }
    }


    override fun start() {

        Timber.d("statDataType: ${statDataType.name}, start, frequencyInMillis: $frequencyInMillis")

        timer?.cancel()

        // The first tick runs immediately, so the first stored value covers only samples added
        // before start, often 0. frequencyInMillis must be positive, since scheduleAtFixedRate
        // rejects any other period.
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    pause()
                }
            }, 0L, frequencyInMillis)
        }
    }

    /**
     * Stores no final average; the aggregator calls pause for that.
     */
    override fun stop() {

        Timber.d("statDataType: ${statDataType.name}, stop")

        timer?.cancel()
        timer = null
    }
}
