/*
 * Exception with no message or cause, whose private reason starts as null.
 */
package pl.tallatia.module.mdc.api.exception

import app.common.kotlin.ApiMarker

@ApiMarker
class FingerprintException : Exception() {

    private var reason: String? = null
}
