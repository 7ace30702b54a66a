/*
 * Wraps an Identifiable so it can travel as navigation data.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.common.id.Identifiable

data class IdentifiableData(val identifiable: Identifiable) : NavigationData
