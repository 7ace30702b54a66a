/*
 * Describes per-channel working-hours availability, reasons and messages for chat, audio and
 * video, refreshed through a Completable fetch and pushed to registered listeners that receive the
 * whole state.
 */
package app.config2

import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason

import io.reactivex.Completable

interface WorkingHoursState {

    /**
     * Only chat has a flag here; audio and video availability are read through isAvailable.
     */
    val isChatAvailable: Boolean
    val chatUnavailableReason: UnavailableReason?
    val audioUnavailableReason: UnavailableReason?
    val videoUnavailableReason: UnavailableReason?
    val workingHoursMessages: HashMap<InteractionType, String>
    val workingHours: HashMap<InteractionType, String>
    val chatRemainingWorkingTimeInSeconds: Int?
    val channelUnavailableMessage: String?

    fun isAvailable(interactionType: InteractionType): Boolean
    fun fetchWorkingHoursState(): Completable
    fun addListener(action: Action1<WorkingHoursState>)

}
