/*
 * Turns each processOffer call into a GartaZaEvent on a shared flow. The event is emitted from a
 * coroutine on the app's default scope, so the caller never suspends.
 */
package com.calnono.one.presentation.navigation

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.menu.sections.CoroutineScopeProvider
/**
 * Bound as both handler and event source, so offers passed to processOffer reach whoever collects
 * gartaZaEvents.
 */
@Singleton
@ContributesBinding(scope = Singleton::class, boundType = GartaZaHandler::class)
@ContributesBinding(scope = Singleton::class, boundType = GartaZaEventSource::class)
class GartaZaNavigatorImpl(
    private val appScope: CoroutineScopeProvider
) : GartaZaHandler, GartaZaEventSource {

    /**
     * No replay and no extra buffer. Emit waits until every current collector takes the event, and
     * an event sent while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<GartaZaEvent>()

    override val gartaZaEvents = mutableEvents.asSharedFlow()

    override fun processOffer(
        offerId: String,
        location: GartaZaLocation?,
        closeOffer: Boolean,
        params: Map<String, String>
    ) {
        // Each call launches its own coroutine, so nothing here guarantees that two rapid offers
        // arrive in call order.
        appScope.default.launch {
            mutableEvents.emit(
                GartaZaEvent(offerId, location, closeOffer, params)
            )
        }
    }

}
