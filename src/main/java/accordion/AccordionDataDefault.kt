/*
 * Fallback content used by the data builder: an empty label and null for every optional part.
 */
package accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

public object AccordionDataDefault : AccordionData {
    override val counter: AnnotatedString? = null
    override val customContent: (@Composable () -> Unit)? = null
    /**
     * The label cannot be null, so the fallback is an empty AnnotatedString instead.
     */
    override val label: AnnotatedString = AnnotatedString("")
    override val textContent: AnnotatedString? = null
}
