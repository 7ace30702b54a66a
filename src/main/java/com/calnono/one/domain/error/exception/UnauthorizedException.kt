package com.calnono.one.domain.error.exception

/**
 * Exception thrown when the server returns an unauthorized error.
 *
 * @param message This parameter allows us to add a specific message to the error
 */
class UnauthorizedException(message: String) : BSANException(message)
