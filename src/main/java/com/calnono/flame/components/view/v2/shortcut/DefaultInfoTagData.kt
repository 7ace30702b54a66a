/*
 * Fallback info-tag content read by InfoTagDataBuilder: no action text, description or icon, and a
 * text value that is never null.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

internal object DefaultInfoTagData : InfoTagDataSource {

    private val DEFAULT_ACTION_TEXT: String? = null

    override val actionText: String?
        get() = DEFAULT_ACTION_TEXT

    private val DEFAULT_CONTENT_DESCRIPTION: String? = null

    override val contentDescription: String?
        get() = DEFAULT_CONTENT_DESCRIPTION

    private val DEFAULT_ICON: FlameImage? = null

    override val icon: FlameImage?
        get() = DEFAULT_ICON

    /**
     * Being non-null here makes the builder's `sourceData?.text ?: DefaultInfoTagData.text`
     * non-null, which FlameInfoTagData's text parameter needs.
     */
    private val DEFAULT_TEXT = AnnotatedString("")

    override val text: AnnotatedString
        get() = DEFAULT_TEXT
}
