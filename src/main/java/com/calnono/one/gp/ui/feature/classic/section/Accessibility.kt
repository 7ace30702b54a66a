package com.calnono.one.gp.ui.feature.classic.section

/**
 * Configuration for accessibility-related content descriptions and labels.
 *
 * @property customLabelContentDescription The content description for the section.
 * @property contentContentDescription The content description for the main content area.
 * @property chevronFoldedContentDescription The content description for the chevron when collapsed.
 * @property chevronUnfoldedContentDescription The content description for the chevron when expanded.
 */
private data class Accessibility(
    val customLabelContentDescription: String? = null,
    val contentContentDescription: String? = null,
    val chevronFoldedContentDescription: String? = null,
    val chevronUnfoldedContentDescription: String? = null
)
