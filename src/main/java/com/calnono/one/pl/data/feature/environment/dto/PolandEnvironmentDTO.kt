/*
 * Holds an environment's name and its REST, product, common API and service base URLs, preserved
 * by @Keep.
 */
package com.calnono.one.pl.data.feature.environment.dto

import androidx.annotation.Keep
import api.CommonApiUrlBaseDTO as CommonApiUrlBase

@Keep
data class PolandEnvironmentDTO(
    val name: String,
    val urlRestBase: String,
    val urlProduct: String,
    val commonApiUrlBaseDTO: CommonApiUrlBase,
    val valsarexUrl: String,
    val blikContactlessBaseUrl: String,
    val appUnavailableBaseUrl: String
)
