package com.calnono.one.domain.error.exception

/**
 * Exception thrown when the server returns an error.
 *
 * @param message This parameter allows us to add a specific message to the error
 */
open class ServiceException(message: String, url: String? = null) :
    BSANException(message = message, url = url)
