/*
 * Takes no input and emits one Result2 carrying the category list from the repository's
 * fetchCategories, passed through without filtering or mapping.
 */
package com.calnono.one.pl.galdator.domain.usecase

import app.core.result.Result2
import app.notifications.push2.PushNotificationsRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import galdator.NotificationFilterOption

class GetEnabledNotificationsCategoriesUseCase(
    private val repository: PushNotificationsRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<PushNotificationCategoryModel>, NotificationFilterOption>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<PushNotificationCategoryModel>, NotificationFilterOption>> =
        flow {
            // The flow builder is cold, so the fetch runs only when the flow is collected.
            // Collecting the same flow twice fetches twice.
            val result = repository.fetchCategories()
            emit(result)
        }

}
