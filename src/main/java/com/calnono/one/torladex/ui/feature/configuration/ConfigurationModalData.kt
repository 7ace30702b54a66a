/*
 * Describes one configuration modal by resource ids that showModalBottomSheet resolves into
 * strings and images.
 */
package com.calnono.one.torladex.ui.feature.configuration

sealed class ConfigurationModalData {

    abstract val tag: String
    abstract val titleRes: Int
    abstract val primaryButtonTitleRes: Int
    abstract val primaryButtonDescriptionRes: Int
    /**
     * These optional ids default to null, which drops the icon or description, or blanks a
     * secondary label.
     */
    open val iconRes: Int? = null
    open val subtitleRes: Int? = null
    open val secondaryButtonTitleRes: Int? = null
    open val secondaryButtonDescriptionRes: Int? = null
}
