/*
 * Serializable navigation payload holding one card number as a plain string.
 */
package com.calnono.one.pl.navigation.domain

import com.calnono.one.domain.common.navigation.NavigationData
import java.io.Serializable

data class PriceAdvisorCardData(val cardNumber: String) : NavigationData, Serializable
