/*
 * Startup action that, when its flow is collected, navigates to the personal-area notifications
 * dialog and then emits false.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.notifications

import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.startup2.BooleanFlowProvider

class NotificationsPermissionDialogStartUpAction(
    private val globalNavigator: NavigationCommands
) : BooleanFlowProvider {

    /**
     * Cold flow: nothing navigates until it is collected, and each collection navigates again.
     */
    override fun observeEnabled(): Flow<Boolean> = flow {
            globalNavigator.goTo(PersonalAreaNavigation.PERSONAL_AREA_NOTIFICATIONS_DIALOG)
            emit(false)
        }
}
