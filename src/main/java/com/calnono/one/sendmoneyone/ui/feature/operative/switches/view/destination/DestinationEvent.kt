/*
 * One-off results of the destination step: a service error with an optional message, or success.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination

sealed class DestinationEvent {
    data class ServiceError(val errorMessage: String?) : DestinationEvent()
    data object DestinationOk : DestinationEvent()
}
