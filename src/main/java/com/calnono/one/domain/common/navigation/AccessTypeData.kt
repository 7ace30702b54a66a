/*
 * Wraps a single AccessType so it can be passed along as NavigationData.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.type.access.AccessType

data class AccessTypeData(val accessType: AccessType) : NavigationData
