package accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Builder for [AccordionData].
 *
 * @property counter Optional counter displayed with the title.
 * @property customContent The custom content, if any.
 * @property label The displayed title.
 * @property textContent The displayed text content inside of the accordion.
 */
public class AccordionDataBuilder internal constructor(
    source: AccordionData? = null,
) {
    /**
     * A null field in source falls back to the default, which is null for every field except
     * label.
     */
    private var counter: AnnotatedString? = source?.counter ?: AccordionDataDefault.counter
    private var customContent: (@Composable () -> Unit)? =
        source?.customContent ?: AccordionDataDefault.customContent
    /**
     * label is never null. A source label overrides the empty default.
     */
    private var label: AnnotatedString = source?.label ?: AccordionDataDefault.label
    private var textContent: AnnotatedString? =
        source?.textContent ?: AccordionDataDefault.textContent

    public fun setCounter(counter: AnnotatedString?) {
        this.counter = counter
    }

    /**
     * Passing null clears any custom content taken from source.
     */
    public fun setCustomContent(customContent: (@Composable () -> Unit)?) {
        this.customContent = customContent
    }

    public fun setLabel(label: AnnotatedString) {
        this.label = label
    }

    public fun setTextContent(textContent: AnnotatedString?) {
        this.textContent = textContent
    }

    /**
     * Builds the [AccordionData] using provided parameters or
     * default configurations defined in [AccordionDataDefault]
     */
    public fun build(): AccordionData =
        AccordionDataImpl(
            counter = counter,
            customContent = customContent,
            label = label,
            textContent = textContent,
        )
}
