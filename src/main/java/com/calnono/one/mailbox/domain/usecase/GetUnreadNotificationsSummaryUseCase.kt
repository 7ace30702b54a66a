package com.calnono.one.mailbox.domain.usecase

import app.core.result.Result2
import app.network.ErrorResponse
import app.notifications.NotificationsSummaryProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the mailbox's notification counts (unread among them) once per collection. The summary's
 * failure is emitted as it comes, for the collector to handle.
 */
class GetUnreadNotificationsSummaryUseCase(
    private val notificationsSummaryProvider: NotificationsSummaryProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<NotificationsCountsDTO, ErrorResponse>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<NotificationsCountsDTO, ErrorResponse>> = flow {
        emit(notificationsSummaryProvider.getSummary())
    }
}
