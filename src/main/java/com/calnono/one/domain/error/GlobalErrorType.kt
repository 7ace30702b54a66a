/*
 * The four categories that GlobalErrorMapper.map can return for a Throwable.
 */
package com.calnono.one.domain.error

enum class GlobalErrorType {
    SILENT,
    UNAUTHORIZED,
    NETWORK_UNAVAILABLE,
    GENERIC_ERROR
}
