package com.calnono.one.domain.common.navigation

/**
 * Navigation data to handle a boolean value
 */
data class BooleanData(val value: Boolean) : NavigationData
