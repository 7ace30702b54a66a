/*
 * Content of an accordion: a required label plus an optional counter, optional text content and
 * optional composable custom content.
 */
package accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

public interface AccordionData {
    public val counter: AnnotatedString?
    public val customContent: (@Composable () -> Unit)?
    public val label: AnnotatedString
    public val textContent: AnnotatedString?
}
