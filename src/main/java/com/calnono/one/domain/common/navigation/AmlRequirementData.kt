/*
 * Contract for navigation data that states, through one flag, whether an AML check is required.
 */
package com.calnono.one.domain.common.navigation

interface AmlRequirementData : NavigationData {
    val requiresAmlCheck: Boolean
}
