/*
 * Handles core events that carry a new app language. It saves the language to the public files
 * updater and flags that an update is needed when the language changed. It then refreshes launcher
 * shortcuts on the app's IO scope, but only while the session is logged in. The handler holds no
 * state of its own, and each call reads and writes through the injected holders. It is contributed
 * to an AppScope multibinding of CoreEventHandler.
 */
package com.calnono.one.pl.app.event

import injection.config.AppScope
import app.events6.CoreEvent
import app.events6.LanguageChangedEvent as ErrorHandler
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.presentation.event.CoreEventHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import publicfiles.PublicFilesUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.shortcuts.ShortcutsRefresher

@AppScope
@ContributesMultibinding(scope = AppScope::class)
internal class PolandLanguageUpdatedEventHandler(
    private val appScope: CoroutineScopeProvider2,
    private val launcherShortcutsManager: ShortcutsRefresher,
    private val loginStateRepository: SessionStateHolder,
    private val polandPublicFilesRepository: PublicFilesUpdater
) : CoreEventHandler {
    override fun handle(coroutineScope: CoroutineScope, coreEvent: CoreEvent) {
        // Only ErrorHandler events are acted on, and every other event type passes through with no
        // effect.
        if (coreEvent is ErrorHandler) {
            updateAppLanguage(coreEvent.payload.appLanguage.language)
            // The refresh is launched on appScope.ioScope, not on the coroutineScope passed in.
            // The login state is read when the job runs, not when the event arrives.
            appScope.ioScope.launch {
                if (loginStateRepository.get() == LoginState.LOGGED) launcherShortcutsManager.refresh()
            }
        }
    }

    private fun updateAppLanguage(currentAppLanguage: String) {
        with(polandPublicFilesRepository) {
            // A repeat event does nothing. For example, with "en" stored, an incoming "pl" flags
            // an update and saves "pl", and a second "pl" finds them equal.
            if (currentLanguage() != currentAppLanguage) {
                markUpdateRequired(true)
                saveLanguage(currentAppLanguage)
            }
        }
    }
}
