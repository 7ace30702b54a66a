/*
 * Holds two required flags, signatureStep and otpStep, with no defaults.
 */
package com.calnono.one.domain.model.sca

data class ScaConfigurationModel(
    val signatureStep: Boolean,
    val otpStep: Boolean
)
