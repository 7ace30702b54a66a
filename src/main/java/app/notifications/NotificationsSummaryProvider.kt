/*
 * Contract for fetching notification counts. The result is a Result2 holding either the counts DTO
 * or an ErrorResponse.
 */
package app.notifications

import app.network.ErrorResponse
import app.core.result.Result2
import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO

interface NotificationsSummaryProvider {

    fun getSummary(): Result2<NotificationsCountsDTO, ErrorResponse>
}
