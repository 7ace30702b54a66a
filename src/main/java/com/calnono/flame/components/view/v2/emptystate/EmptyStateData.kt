/*
 * Holds the content an empty state shows; the type parameter ties each content shape to one layout
 * variant, so the composable only accepts a decoration and accessibility of that same variant.
 */
package com.calnono.flame.components.view.v2.emptystate

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * FlameEmptyState: immutable data model.
 *
 * Describes *what* the component displays. Purely informational.
 **/
 
sealed interface EmptyStateData<T : EmptyStateType> {
    val image: FlameImage?
    val title: AnnotatedString?
    val description: AnnotatedString
    val buttonText: String?

    data class FullPageData(
        override val image: FlameImage,
        override val title: AnnotatedString,
        override val description: AnnotatedString,
        override val buttonText: String? = null
    ) : EmptyStateData<EmptyStateType.FullPage>

    /**
     * Contextual content may leave out the image and title, and the composable then skips them;
     * only the description is required.
     */
    data class ContextualData(
        override val image: FlameImage? = null,
        override val title: AnnotatedString? = null,
        override val description: AnnotatedString,
        override val buttonText: String? = null
    ) : EmptyStateData<EmptyStateType.Contextual>
}
