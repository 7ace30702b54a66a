package com.calnono.one.domain.error.exception

/**
 * Exception thrown when a network error occurs.
 *
 * @param message This parameter allows us to add a specific message to the error
 */
class NetworkException(message: String) : BSANException(message)
