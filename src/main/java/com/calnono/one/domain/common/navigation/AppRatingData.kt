/*
 * Carries an alias and a section id; both are nullable but default to empty strings, not null.
 */
package com.calnono.one.domain.common.navigation

data class AppRatingData(val alias: String? = "", val sectionId: String? = ""): NavigationData
