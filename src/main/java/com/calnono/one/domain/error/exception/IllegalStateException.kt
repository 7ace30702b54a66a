package com.calnono.one.domain.error.exception

/**
 * Exception thrown when a state error has occurred in the data management.
 *
 * @param message This parameter allows us to add a specific message to the error
 */
class IllegalStateException(message: String) : BSANException(message)
