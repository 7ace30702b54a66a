/*
 * Navigation data that holds only a non-null section id.
 */
package com.calnono.one.domain.common.navigation

data class LordaTixSectionData(val sectionId: String) : NavigationData
