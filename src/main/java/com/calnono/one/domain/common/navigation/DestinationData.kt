/*
 * Pairs an internal navigation target with optional data; because it is itself NavigationData, it
 * can be nested.
 */
package com.calnono.one.domain.common.navigation

data class DestinationData(val destination: InternalNavigation, val navigationData: NavigationData? = null) : NavigationData
