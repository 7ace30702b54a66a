/*
 * Serializable navigation payload holding one vpan value as a plain string.
 */
package com.calnono.one.pl.navigation.domain

import com.calnono.one.domain.common.navigation.NavigationData
import java.io.Serializable

data class VpanDeeplinkData(val vpan: String) : NavigationData, Serializable
