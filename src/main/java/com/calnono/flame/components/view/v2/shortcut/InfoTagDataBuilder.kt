/*
 * Gathers info-tag content from an optional source, falling back to DefaultInfoTagData per field.
 * Callers may then replace the icon, text and description. build() copies the current values into
 * an immutable FlameInfoTagData. actionText has no setter, so it comes only from the source or the
 * default.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

internal class InfoTagDataBuilder(sourceData: InfoTagDataSource? = null) {
    private var actionText = sourceData?.actionText ?: DefaultInfoTagData.actionText

    /**
     * Both sides are nullable, so this may stay null, and build() passes that null through.
     */
    private var contentDescription = sourceData?.contentDescription ?: DefaultInfoTagData.contentDescription

    fun setIcon(icon: FlameImage?) {
        this.icon = icon
    }

    private var icon = sourceData?.icon ?: DefaultInfoTagData.icon
    fun setText(text: AnnotatedString) {
        this.text = text
    }

    /**
     * The source text is nullable, but the default is not, so this field is a non-null
     * AnnotatedString. For example, a source with null text yields the default text.
     */
    private var text = sourceData?.text ?: DefaultInfoTagData.text
    /**
     * Passing null clears any description taken from the source.
     */
    fun setContentDescription(contentDescription: String?) {
        this.contentDescription = contentDescription
    }

    /**
     * @return FlameInfoTagData created with the data provided in the Builder
     */
    fun build(): InfoTagDataSource {
        val icon = this.icon
        val text = this.text
        return FlameInfoTagData(
            actionText = this.actionText,
            icon = icon,
            text = text,
            contentDescription = this.contentDescription,
        )
    }
}

private data class FlameInfoTagData(
    override val actionText: String?,
    override val contentDescription: String?,
    override val icon: FlameImage?,
    override val text: AnnotatedString,
) : InfoTagDataSource
