/*
 * Checks that a call's received-bandwidth samples reach the histogram upload when the
 * configuration turns that histogram on for video. The aggregator gets five collaborators, each a
 * lambda: the first records the upload request and answers it, the next three return 0L, the
 * configuration and the Video type, and the last returns an observable that never emits. Two
 * samples are recorded, then stop() is awaited and the uploaded entries are compared.
 */
package com.zennotor.vcc.android.feature.statscollection

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.HistDataType
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UpdateHistogramDataRequest
import com.zennotor.vcc.android.rest.UpdateHistogramDataResponse
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** A video call's statistics: the received-bandwidth histograms the configuration turns on for video are uploaded at the end. */
class InteractionStatsAggregatorTest {

    @After
    fun resetSchedulers() = RxAndroidPlugins.reset()

    @Test
    fun receivedBandwidthOfAudioAndVideoIsUploadedWhenTurnedOnForVideo() {
        // Main-thread work the aggregator schedules then runs at once on the test thread; the
        // @After reset removes both hooks for later tests.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val config = InteractionStatsConfiguration(1, 1, 1, 1, 30, true,
            histSentBandwidthActiveFor = "", histSentFpsActiveFor = "", histReceivedFpsActiveFor = "",
            histReceivedBandwidthActiveFor = "Video", histChannelReconnectActiveFor = "")
        var uploaded: UpdateHistogramDataRequest? = null
        val aggregator = InteractionStatsAggregator(
            fake { _, args ->
                uploaded = args[0] as UpdateHistogramDataRequest
                // The success callback in the second argument gets an empty response within the
                // upload call itself, so stop() does not wait on any later answer.
                @Suppress("UNCHECKED_CAST") (args[1] as Action1<UpdateHistogramDataResponse>).call(UpdateHistogramDataResponse())
            },
            fake { _, _ -> 0L }, fake { _, _ -> config }, fake { _, _ -> InteractionType.Video },
            fake { _, _ -> Observable.never<Any>() })
        aggregator.recordAudioReceived(300)
        aggregator.recordVideoReceived(500)
        aggregator.stop().blockingGet()
        // Audio is expected before video, each sample as its decimal text; both entries are
        // expected although only the video histogram is turned on.
        assertEquals(listOf(HistDataType.ClientReceivedBandwidthForAudio to "300", HistDataType.ClientReceivedBandwidthForVideo to "500"),
            uploaded!!.data.map { it.dataType to it.data })
    }
}
