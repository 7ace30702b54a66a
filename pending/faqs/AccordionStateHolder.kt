package faqs

import app.ui.wrapper.FlameImage

/**
 * Without a source, both fields take their start values from EmptyAccordionDecorator.Instance.
 */
internal class AccordionStateHolder(
    source: AccordionState? = null
) {
    /**
     * Content state of the Accordion.
     */
    var contentState: FlameImage =
        source?.contentState ?: EmptyAccordionDecorator.Instance.contentState

    /**
     * Flag to determine if the Accordion is expanded or not.
     */
    var isExpanded: Boolean = source?.isExpanded
        ?: EmptyAccordionDecorator.Instance.isExpanded

    /**
     * Copies the current field values, so reassigning them later leaves the returned state
     * unchanged.
     */
    fun toSaveableState(): AccordionState =
        FaqsAccordionDecorator(
            contentState = contentState,
            isExpanded = isExpanded
        )
}
