/*
 * Fetches subscriptions by passing the three Input fields straight to
 * Alerts24Service.getSubscriptions and emitting its Result2 as the flow's single value. Every
 * field defaults to null, so a caller sets only what it filters by, such as Input(accountId = "A")
 * or Input(nonProductType = FX).
 */
package com.calnono.one.pl.personalarea.domain.notification.usecase

import alerts24.Alerts24Service
import alerts24.model.Alerts24SubscriptionModel
import alerts24.model.NotificationError
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAlerts24SubscriptionsUseCase @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val notificationRepository: Alerts24Service
) : FlowUseCase<GetAlerts24SubscriptionsUseCase.Input, Result2<List<Alerts24SubscriptionModel>, NotificationError>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<List<Alerts24SubscriptionModel>, NotificationError>> {
        return flow {
            // Arguments go in the order accountId, systemId, nonProductType; how null values are
            // handled is left to the service.
            emit(
                notificationRepository.getSubscriptions(
                    input.accountId,
                    input.systemId,
                    input.nonProductType
                )
            )
        }
    }

    /**
     * A data class, so inputs with equal fields are equal; Input() with all fields null is
     * allowed.
     */
    data class Input(
        val accountId: String? = null,
        val systemId: Long? = null,
        val nonProductType: Alerts24SubscriptionsNonProductType? = null
    )
}
