package app.settings.model

/**
 * A no-argument instance takes the Document defaults. Data class equality compares title,
 * description and icnArrowRight.
 */
data class DocumentPersonalDataItem(
    override val title: String = "personalDataTitleDocument",
    override val description: String = "personalDataDescriptionDocument",
    override val icnArrowRight: String = "personalDataIcnArrowDocument",
) : ErrorData {

    override fun toString(): String {
        return "Document(title=$title, description=$description, icnArrowRight=$icnArrowRight)"
    }
}
