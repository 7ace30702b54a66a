/*
 * Signals a timeout, with a message and optionally the url involved.
 */
package com.calnono.one.domain.error.exception

class TimeoutException(message: String, url: String? = null) :
    BSANException(message = message, url = url)
