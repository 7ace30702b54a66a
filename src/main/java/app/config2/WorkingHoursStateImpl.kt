/*
 * Holds the latest working-hours state in mutable fields and refreshes it from the configuration
 * service. fetchWorkingHoursState wraps one service call in a Completable. On success,
 * applyResponse copies the response into the fields, starts notifying the listeners and then
 * completes. On failure the error goes to onError and the fields keep their previous values.
 */
package app.config2

import injection.config.AppScope
import com.zennotor.util.Action1
import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursStateResponse
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.shared.communication.service.IConfigurationService

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Keeps working hours state
 */
@AppScope
class WorkingHoursStateImpl(private val configurationService: IConfigurationService) : WorkingHoursState {

    /**
     * Every flag starts true and every reason None, so each channel reads as available until a
     * successful fetch says otherwise.
     */
    override var isChatAvailable = true
    var isAudioAvailable = true
    var isVideoAvailable = true
    override var channelUnavailableMessage: String? = null
    override var chatUnavailableReason: UnavailableReason? = UnavailableReason.None
    override var audioUnavailableReason: UnavailableReason? = UnavailableReason.None
    override var videoUnavailableReason: UnavailableReason? = UnavailableReason.None
    override var workingHoursMessages: HashMap<InteractionType, String> = HashMap()
    override var workingHours: HashMap<InteractionType, String> = HashMap()
    override var chatRemainingWorkingTimeInSeconds: Int? = 0
    private val listeners = ArrayList<Action1<WorkingHoursState>>()

    /**
     * The service gets a success and a failure callback, and each of them settles the emitter.
     */
    private fun requestState(state: WorkingHoursStateImpl, emitter: CompletableEmitter) {
        state.configurationService.getOutOfWorkingHoursState(
            { response -> applyResponse(state, emitter, response) },
            { exception -> failRequest(emitter, exception) })
    }

    private fun applyResponse(
        state: WorkingHoursStateImpl,
        emitter: CompletableEmitter,
        response: GetOutOfWorkingHoursStateResponse
    ) {
        state.chatUnavailableReason = response.chatUnavailableReason
        state.videoUnavailableReason = response.videoUnavailableReason
        state.audioUnavailableReason = response.audioUnavailableReason
        // A missing flag counts as available: a null isChatChannelAvailable gives true.
        state.isChatAvailable = response.isChatChannelAvailable ?: true
        state.isAudioAvailable = response.isAudioChannelAvailable ?: true
        state.isVideoAvailable = response.isVideoChannelAvailable ?: true
        state.channelUnavailableMessage = response.channelUnavailableMessage
        // Missing message or hours maps keep the previous maps, while the reasons, the message and
        // the remaining time are overwritten even with null.
        state.workingHoursMessages = response.channelWorkingHoursMessages ?: state.workingHoursMessages
        state.workingHours = response.channelWorkingHours ?: state.workingHours
        state.chatRemainingWorkingTimeInSeconds = response.chatRemainingWorkingTimeInSeconds
        // Listener dispatch starts before the emitter completes, but it runs on io threads, so
        // listeners may finish after the subscriber sees completion.
        state.notifyListeners()
        Timber.d("getOutOfWorkingHoursStates: $response")
        emitter.onComplete()
    }

    private fun failRequest(emitter: CompletableEmitter, exception: Exception) {
        emitter.onError(exception)
    }

    private fun notifyListeners() {
        // Each listener gets its own Completable on the io scheduler, so listeners can run in
        // parallel, and an empty listener list merges into a Completable that just completes.
        val completables = listeners.map { action -> Completable.fromAction { dispatch(action, this) }.subscribeOn(Schedulers.io()) }
        Completable.mergeArray(*completables.toTypedArray()).subscribeCompletableWithDefaults()
    }

    private fun dispatch(action: Action1<WorkingHoursState>, state: WorkingHoursStateImpl) {
        action.call(state)
    }

    override fun addListener(action: Action1<WorkingHoursState>) {
        listeners.add(action)
    }

    /**
     * Reads the flags last written by applyResponse, so the result changes only after a successful
     * fetch.
     */
    override fun isAvailable(interactionType: InteractionType): Boolean = when (interactionType) {
        InteractionType.Chat -> isChatAvailable
        InteractionType.Audio -> isAudioAvailable
        InteractionType.Video -> isVideoAvailable
    }

    /**
     * Fetches data of working hour's configuration
     */
    override fun fetchWorkingHoursState(): Completable = Completable.create { emitter -> requestState(this, emitter) }
}
