package com.calnono.one.presentation.navigation

/**
 * Exposes GartaZaEvent values through gartaZaEvents for consumers to observe.
 */
interface GartaZaEventSource {
    val gartaZaEvents: kotlinx.coroutines.flow.SharedFlow<GartaZaEvent>
}
