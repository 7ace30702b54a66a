/*
 * Tests PolandLanguageUpdatedEventHandler with fakes that append every call, in order, to one
 * shared list. Fields of the test hold the stored language and the login state, so each test can
 * set them. A new language is expected to mark the public files for update, save the language and
 * refresh shortcuts, in that order. The stored language, and any event that is not a language
 * change, are expected to make no calls.
 */
package com.calnono.one.pl.app.event

import app.events6.CoreEvent
import app.events6.LanguageChangedEvent
import app.menu.sections.CoroutineScopeProvider
import app.session6.SessionStateHolder
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.type.session.LoginState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import launcher.shortcuts.ShortcutsRefresher
import org.junit.Assert.assertEquals
import org.junit.Test
import publicfiles.PublicFilesUpdater

class PolandLanguageUpdatedEventHandlerTest {
    private val calls = mutableListOf<String>()
    /**
     * Starts as "pl". The second test expects a change to POLISH to count as no change.
     */
    private var stored = "pl"
    /**
     * Logged in by default. The second test switches to not logged before it acts.
     */
    private var loginState = LoginState.LOGGED

    private val handler = PolandLanguageUpdatedEventHandler(
        object : CoroutineScopeProvider {
            // All scopes are one unconfined scope, so work the handler launches runs inline and
            // its calls are recorded before the assertions read them.
            override val ioScope = CoroutineScope(Dispatchers.Unconfined)
            override val computationScope = ioScope
            override val default = ioScope
        },
        object : ShortcutsRefresher { override fun refresh() { calls += "refresh" } },
        object : SessionStateHolder {
            override fun setLoginState(loginState: LoginState) = Unit
            override fun get() = loginState
        },
        object : PublicFilesUpdater {
            override fun currentLanguage() = stored
            override fun markUpdateRequired(required: Boolean) { calls += "update=$required" }
            // Saving also updates the stored value, so currentLanguage reports the new language
            // afterwards.
            override fun saveLanguage(language: String) { calls += "save=$language"; stored = language }
        },
    )

    /**
     * The !! throws if Language.create returns null for the given language, which fails the test
     * at that point.
     */
    private fun languageChanged(language: AppLanguage) =
        handler.handle(CoroutineScope(Dispatchers.Unconfined), LanguageChangedEvent(Language.create(language)!!))

    @Test
    fun `a new language asks for the public files again and a logged user's shortcuts are refreshed`() {
        languageChanged(AppLanguage.ENGLISH)

        // The order is asserted: the update flag is set first, then the language is saved, then
        // the shortcuts are refreshed.
        assertEquals(listOf("update=true", "save=en", "refresh"), calls)
    }

    @Test
    fun `the stored language changes nothing, shortcuts wait for a login and other events are ignored`() {
        loginState = LoginState.NOT_LOGGED
        languageChanged(AppLanguage.POLISH)
        // An anonymous CoreEvent is not a LanguageChangedEvent, and the handler is expected to
        // ignore it.
        handler.handle(CoroutineScope(Dispatchers.Unconfined), object : CoreEvent {})

        assertEquals(emptyList<String>(), calls)
    }
}
