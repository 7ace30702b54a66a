/*
 * Holds the tax form screen state: step graph, optional form type id, items keyed by step, and
 * save-button and loading flags. findFormItemValue returns the value of the first listed step that
 * has an item.
 */
package app.taxform

data class CylaRelFormViewState(
    val schema: StepGraph,
    val taxFormTypeId: Int?,
    val formItems: Map<TaxFormStep, CylaRelFormItem>,
    val saveButtonEnabled: Boolean,
    val showLoading: Boolean,
) {
    companion object {
        val EMPTY_STATE = CylaRelFormViewState(
            schema = StepGraph.defaultGraph,
            taxFormTypeId = null,
            formItems = StepGraph.defaultGraph.filterStepItems(
                formItems = emptyMap()
            ),
            saveButtonEnabled = false,
            showLoading = false
        )
    }

    fun findFormItemValue(itemTypes: List<TaxFormStep>): String {
        itemTypes.forEach { itemType ->
            val item = formItems[itemType]
            if (item != null) {
                return item.value
            }
        }
        // Reached when no listed step has an item, including an empty list; throws
        // IllegalStateException.
        error("Nothing found for $itemTypes in form of ${formItems.keys}")
    }
}
