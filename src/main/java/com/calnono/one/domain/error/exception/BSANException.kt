package com.calnono.one.domain.error.exception

/**
 * Abstract exception from which each exception of this module extends.
 *
 * @param message The detail message for this exception
 * @param url The url of the http call that caused the error.
 */
abstract class BSANException protected constructor(
    message: String,
    val url: String? = null
) : Exception(
    message
)
