/*
 * Navigation data that holds only a non-null section id for a bottom sheet.
 */
package com.calnono.one.domain.common.navigation

data class LordaTixBottomSheetData(val sectionId: String) : NavigationData
