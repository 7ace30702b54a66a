package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * Every member is nullable, but InfoTagDataBuilder always builds a non-null text, falling back to
 * DefaultInfoTagData's text.
 */
interface InfoTagDataSource {
    /**
     * @property text AnnotatedString text for the badge, optionally specific modifiers.
     */
    val text: AnnotatedString?

    /**
     * @property actionText Action Text for a11y of the action in the component
     */
    val actionText: String?

    /**
     * @property icon Optional icon for the badge.
     */
    val icon: FlameImage?

    /**
     * @property contentDescription Unique content description for this tag.
     */
    val contentDescription: String?
}
