/*
 * Parallel lists: value i in histogramData was stored at timeStamp i.
 */
package com.zennotor.vcc.android.feature.statscollection

data class InteractionStat(
    val histogramData: MutableList<Long>,
    val timeStamp: MutableList<Long>)
