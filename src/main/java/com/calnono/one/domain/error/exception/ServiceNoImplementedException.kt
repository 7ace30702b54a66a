package com.calnono.one.domain.error.exception

/**
 * Exception thrown when the service no is implementing yet.
 *
 * @param message This parameter allows us to add a specific message to the error
 */
class ServiceNoImplementedException(message: String) : BSANException(message)
