/*
 * Holds the accessibility settings for an empty state, typed by EmptyStateType so that each
 * variant pairs only with its own type. Content descriptions default to null, and the two variants
 * differ only in their default image tag suffix.
 */
package com.calnono.flame.components.view.v2.emptystate

sealed interface EmptyStateAccessibility<T : EmptyStateType> {
    val titleContentDescription: String?
    val descriptionContentDescription: String?
    val imageTagSuffix: String

    data class FullPageAccessibility(
        override val titleContentDescription: String? = null,
        override val descriptionContentDescription: String? = null,
        override val imageTagSuffix: String = "_image"
    ) : EmptyStateAccessibility<EmptyStateType.FullPage>

    data class ContextualAccessibility(
        override val titleContentDescription: String? = null,
        override val descriptionContentDescription: String? = null,
        override val imageTagSuffix: String = "_icon"
    ) : EmptyStateAccessibility<EmptyStateType.Contextual>
}
