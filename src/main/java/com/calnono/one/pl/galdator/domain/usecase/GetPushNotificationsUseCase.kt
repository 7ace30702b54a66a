/*
 * Exposes one page fetch from the push notifications repository as a cold flow that emits exactly
 * one value each time it is collected.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2 as Result
import app.notifications.push2.PushNotificationsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import galdator.NotificationFilterOption
import galdator.GaldaTorPageParamsModel
import galdator.GaldaTorResponseModel

internal class GetPushNotificationsUseCase(
    private val repository: PushNotificationsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GaldaTorPageParamsModel, Result<GaldaTorResponseModel, NotificationFilterOption>>(dispatcherProvider) {
    override fun prepareFlow(input: GaldaTorPageParamsModel) = flow {
        // The page parameters go to the repository unchanged, and whatever result it returns is
        // emitted without mapping or retry.
        emit(repository.fetchPage(input))
    }
}
