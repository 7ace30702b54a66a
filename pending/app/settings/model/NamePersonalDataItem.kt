package app.settings.model

data class NamePersonalDataItem(
    override val title: String = "personalDataTitleName",
    override val description: String = "personalDataDescriptionName",
    override val icnArrowRight: String = "personalDataIcnArrowName",
) : ErrorData {

    /**
     * Prints the label Name. equals and hashCode remain the generated data class ones.
     */
    override fun toString(): String {
        return "Name(title=$title, description=$description, icnArrowRight=$icnArrowRight)"
    }
}
