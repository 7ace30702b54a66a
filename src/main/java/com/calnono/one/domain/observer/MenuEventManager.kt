package com.calnono.one.domain.observer

import javax.inject.Singleton

import app.menu.sections.CoroutineScopeProvider

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Singleton
class MenuEventManager(private val appScope: CoroutineScopeProvider) {
    /**
     * No replay and no buffer: events emitted while nothing collects are dropped.
     */
    private val _events = MutableSharedFlow<MenuEvent>()
    val events = _events.asSharedFlow()

    fun notifyEvent(event: MenuEvent) {
        // Launching keeps callers from suspending, but separate launches give no delivery-order
        // guarantee.
        appScope.ioScope.launch {
            _events.emit(event)
        }
    }

    /**
     * The side menu (drawer) moving between closed and open, as the menu container's exhaustive
     * `when` reads them.
     */
    sealed interface MenuEvent {
        object MenuOpening : MenuEvent
        object MenuOpened : MenuEvent
        object MenuClosing : MenuEvent
        object MenuClosed : MenuEvent
    }
}
