/*
 * Gathers a label, optional text, a composable body and a content description, copied from a
 * source or from EmptyOfferContent, and build() passes all four by name to FaqsAccordionData.
 */
package faqs

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

public class OfferContentBuilder internal constructor(
    source: OfferContent? = null,
) {
    /**
     * For nullable fields, a null in the source falls back to EmptyOfferContent's null, so the
     * copy still matches the source.
     */
    private var contentDescription: String? = source?.contentDescription ?: EmptyOfferContent.contentDescription
    private var content: (@Composable () -> Unit)? = source?.content ?: EmptyOfferContent.content
    private var label: AnnotatedString = source?.label ?: EmptyOfferContent.label
    private var textContent: String? = source?.textContent ?: EmptyOfferContent.textContent

    public fun build(): OfferContent {
        return FaqsAccordionData(
            contentDescription = contentDescription,
            content = content,
            label = label,
            textContent = textContent,
        )
    }

    /**
     * Passing null clears any content taken from the source.
     */
    public fun setContent(content: (@Composable () -> Unit)?) {
        this.content = content
    }

    public fun setLabel(label: AnnotatedString) {
        this.label = label
    }

    public fun setTextContent(textContent: String?) {
        this.textContent = textContent
    }
}
