/*
 * Fallback for OfferContentBuilder: no composable, text or description, and a label that holds no
 * text, which makes the label the only non-null field.
 */
package faqs

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

public object EmptyOfferContent : OfferContent {
    override val content: (@Composable () -> Unit)? = null
    override val contentDescription: String? = null
    override val label: AnnotatedString = AnnotatedString("")
    override val textContent: String? = null
}
