/*
 * Content of an accordion entry: a required label, plus an optional composable body, plain text
 * and description.
 */
package faqs

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

public interface OfferContent {
    public val content: (@Composable () -> Unit)?
    public val contentDescription: String?
    public val label: AnnotatedString
    public val textContent: String?
}
