package com.zennotor.vcc.shared.communication.proxies

/**
 * Margin, in minutes, applied to absolute expiration times.
 */
private const val ABSOLUTE_EXPIRATION_TIME_BUFFER_IN_MINUTES = 1
