/*
 * Synchronizes this client's tick clock with the server through two service calls chained into one
 * Single. The first call sends the local send tick and receives the server's arrival and response
 * ticks. The second turns those ticks and the local receive tick into an offset, sends it, and
 * stores the returned zero hour on the interaction object's time provider. Both steps turn the
 * service's success and error callbacks into Single emissions.
 */
package com.zennotor.vcc.shared.communication.timeSynchronization

import injection.config.AppScope
import com.zennotor.vcc.android.helpers.TickHelper
import com.zennotor.vcc.android.rest.ComputeRoundtripDelayRequest
import com.zennotor.vcc.android.rest.ComputeRoundtripDelayResponse
import com.zennotor.vcc.android.rest.SendSynchronizationInfoRequest
import com.zennotor.vcc.shared.communication.service.ITimeSynchronizationService
import com.zennotor.vcc.shared.helpers.TimeSynchronizationHelper
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.Single
import timber.log.Timber

@AppScope
internal class PelvitorTimeSynchronizer(private val timeSynchronizationService: ITimeSynchronizationService, private val interactionObject: IInteractionObject) : TimeSynchronizer {

    /**
     * The send tick is read when this method is called, which is when the Single is built rather
     * than when it is subscribed. It is paired with the response so that the offset step has all
     * four timestamps.
     */
    private fun computeRoundtripDelay(): Single<ComputeRoundtripDelayResponseWithTimestamp> {
        val currentTick = TickHelper.getCurrentTick()
        val request = ComputeRoundtripDelayRequest()
        request.requestSendTimeTicks = currentTick

        // If the subscriber is already disposed, no request is made and nothing is emitted.
        return Single.create { emitter ->
            if (emitter.isDisposed) {
                return@create
            }

            timeSynchronizationService.computeRoundtripDelay(
                    request,
                    { response -> emitter.onSuccess(ComputeRoundtripDelayResponseWithTimestamp(currentTick, response)) },
                    { e ->
                        Timber.e(e, "computeRoundtripDelay")
                        emitter.onError(e)
                    })
        }
    }

    private fun getSynchronizationInfoRequest(delayResponseWithResponse: ComputeRoundtripDelayResponseWithTimestamp): SendSynchronizationInfoRequest {
        val helper = TimeSynchronizationHelper()
        // This runs inside flatMap right after the delay response arrives, so this tick serves as
        // the receive time of that response.
        val responseReceiveTimeTicks = TickHelper.getCurrentTick()
        // Argument order matters: local send, server arrival, server send, then local receive.
        val offset = helper.computeOffset(
                delayResponseWithResponse.requestSendTimestamp,
                delayResponseWithResponse.dto.requestArrivalTimeTicks.toLong(),
                delayResponseWithResponse.dto.responseSendTimeTicks.toLong(),
                responseReceiveTimeTicks
        )

        val synchronizationInfoRequest = SendSynchronizationInfoRequest()
        synchronizationInfoRequest.ticksOffset = offset

        return synchronizationInfoRequest
    }

    private fun sendSynchronizationInfo(delayResponseWithResponse: ComputeRoundtripDelayResponseWithTimestamp): Single<Boolean> {
        val synchronizationInfoRequest = getSynchronizationInfoRequest(delayResponseWithResponse)

        return Single.create { emitter ->
            if (emitter.isDisposed) {
                return@create
            }

            timeSynchronizationService.sendSynchronizationInfo(synchronizationInfoRequest,
                    { response ->
                        interactionObject.timeProvider.setZeroHour(response.partyZeroHourTicks.toLong())
                        emitter.onSuccess(true)
                    },
                    { e ->
                        emitter.onError(e)
                        Timber.e(e, "sendSynchronizationInfo")
                    })
        }
    }

    /**
     * Emits true only after both calls succeed; an error in the first call skips the second and
     * reaches the subscriber.
     */
    override fun computeRoundtripDelayAndSendSynchronizationInfo(): Single<Boolean> {
        return computeRoundtripDelay()
                .flatMap { time -> sendSynchronizationInfo(time) }
    }


    data class ComputeRoundtripDelayResponseWithTimestamp(
            val requestSendTimestamp: Long,
            val dto: ComputeRoundtripDelayResponse
    )
}
