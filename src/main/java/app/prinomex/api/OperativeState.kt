/*
 * Declares the app-wide holder of the current availability type plus optional details and business
 * config models. The nested mutable implementation is bound to the interface in AppScope through
 * Anvil.
 */
package app.prinomex.api

import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import gp.model.GpMyBusinessModel
import gp.model.GpUserChevronBottomSheetModel

/**
 * Domain provider of operative state.
 */

interface OperativeState {
    val availabilityType : AvailabilityType
    val details: GpUserChevronBottomSheetModel?
    val config: GpMyBusinessModel?

    @AppScope
    @ContributesBinding(AppScope::class)
    class OperativeStateImpl : OperativeState {
        // Reading this before any caller assigns it throws UninitializedPropertyAccessException,
        // as with any lateinit property.
        override lateinit var availabilityType: AvailabilityType
        override var details: GpUserChevronBottomSheetModel? = null
        override var config: GpMyBusinessModel? = null
    }
}
