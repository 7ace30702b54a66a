/*
 * Holds an optional global position type code and colour; each is null when omitted.
 */
package com.calnono.one.domain.common.navigation

data class ChangeUserPrefData(
    val globalPositionTypeCode: String? = null,
    val globalPositionColour: String? = null
) : NavigationData
