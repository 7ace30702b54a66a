/*
 * Marker that separates input payloads from other navigation data.
 */
package com.calnono.one.domain.common.navigation

interface NavigationInputData : NavigationData
