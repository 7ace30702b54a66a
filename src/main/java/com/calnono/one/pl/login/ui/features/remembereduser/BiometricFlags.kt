/*
 * Builds the pair with the active flag first and the trust flag second.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

internal suspend fun combineBiometricFlags(
    isBiometricsActive: Boolean, isDeviceBiometricsTrusted: Boolean
) = isBiometricsActive to isDeviceBiometricsTrusted
