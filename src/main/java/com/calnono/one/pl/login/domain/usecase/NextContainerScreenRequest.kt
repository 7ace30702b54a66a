/*
 * Immutable value holder bundling biometric, SDK-version, system-support and recent-navigation
 * flags into one request.
 */
package com.calnono.one.pl.login.domain.usecase

data class NextContainerScreenRequest(
    val canAuthWithBiometrics: Boolean,
    val sdkVersion: Int,
    val systemUnsupported: Boolean,
    val recentInternalNavigation: Boolean
)
