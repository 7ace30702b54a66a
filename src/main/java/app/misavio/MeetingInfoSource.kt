/*
 * Contract for loading meeting info, then reading its cached status and message.
 */
package app.misavio

import io.reactivex.Completable

interface MeetingInfoSource {
    fun loadMeetingInfo(): Completable
    fun isMeetingOk(): Boolean
    fun getStatusText(): String
}
