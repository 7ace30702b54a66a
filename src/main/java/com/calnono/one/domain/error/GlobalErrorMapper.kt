/*
 * Converts any Throwable into one of the GlobalErrorType categories.
 */
package com.calnono.one.domain.error

interface GlobalErrorMapper {
    fun map(throwable: Throwable): GlobalErrorType
}
