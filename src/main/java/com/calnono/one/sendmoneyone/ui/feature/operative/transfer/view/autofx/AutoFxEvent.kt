/*
 * Sealed set of auto FX outcomes: a country error carrying receiver data, a service error whose
 * message may be null, success, or a BIC/SWIFT error.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx

import app.transfer.model.ReceiverData

sealed interface AutoFxEvent{
    data class CountryError(val countryError: ReceiverData): AutoFxEvent
    data class ServiceError(val errorMessage: String?) : AutoFxEvent
    data object AutoFxSuccess : AutoFxEvent
    data object BicSwiftError : AutoFxEvent
}
