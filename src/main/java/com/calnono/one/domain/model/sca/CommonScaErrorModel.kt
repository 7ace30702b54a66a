/*
 * Pairs a nullable message with a required ScaErrorModel, which may be any implementation.
 */
package com.calnono.one.domain.model.sca

data class CommonScaErrorModel(
    val message: String?,
    val scaErrorModel: ScaErrorModel
)
