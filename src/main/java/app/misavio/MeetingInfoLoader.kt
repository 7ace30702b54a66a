/*
 * Fetches meeting status from the customer service and caches it for later synchronous reads.
 * loadMeetingInfo returns a Completable that sends the request. On success it stores the response
 * status and a localized message with start and end times filled in, then completes. On error it
 * fails with the service's exception and leaves the cached values unchanged. isMeetingOk and
 * getStatusText read only the cache, so they return the defaults until a load has succeeded.
 */
package app.misavio

import injection.config.AppScope
import com.zennotor.vcc.android.rest.MisaVioInfoRequest
import com.zennotor.vcc.android.rest.MisaVioInfoResponse
import com.zennotor.vcc.android.rest.MeetingStatus
import com.zennotor.vcc.shared.communication.service.IMisaVioCustomerService
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.asKey
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import timber.log.Timber

@AppScope
class MeetingInfoLoader(
    private val misaVioCustomerService: IMisaVioCustomerService,
    private val textResourcesProvider: ITextResourcesProvider,
) : MeetingInfoSource {
    /**
     * Stays Unknown until a successful load. Only the OK value makes isMeetingOk true.
     */
    private var status: MeetingStatus = MeetingStatus.Unknown
    private var statusText = ""

    override fun loadMeetingInfo(): Completable {
        // Completable.create runs the block on each subscription, so every subscribe sends a new
        // request.
        return Completable.create { requestMeetingInfo(it) }
    }

    override fun isMeetingOk() = status === MeetingStatus.OK

    override fun getStatusText() = statusText

    companion object {
        /**
         * Declared as an extension inside the companion so it can write the instance's private
         * fields. The success and error callbacks both finish the same emitter.
         */
        private fun MeetingInfoLoader.requestMeetingInfo(emitter: CompletableEmitter) {
            misaVioCustomerService.getMeetingInfo(
                MisaVioInfoRequest(),
                { handleMeetingInfo(emitter, it) },
                { handleMeetingInfoError(emitter, it) },
            )
        }

        private fun MeetingInfoLoader.handleMeetingInfo(
            emitter: CompletableEmitter,
            response: MisaVioInfoResponse,
        ) {
            Timber.d("getMeetingInfo: ${response}")

            // Status and text are both stored before onComplete, so a subscriber reacting to
            // completion already reads the new values.
            status = response.status
            // Fill the start and end time placeholders of the localized status message
            statusText =
                textResourcesProvider.getText(response.statusMessageKey.asKey())
                    .replace("<StartTime>", MeetingDateFormat.dateFormat.format(response.startTime))
                    .replace("<EndTime>", MeetingDateFormat.dateFormat.format(response.endTime))
            emitter.onComplete()
        }

        private fun handleMeetingInfoError(
            emitter: CompletableEmitter,
            exception: Exception,
        ) {
            emitter.onError(exception)
        }
    }
}
