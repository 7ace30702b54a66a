/*
 * Mutable builder for SelectorTexts that starts from a source or from EmptySelectorTexts. Each
 * setter overwrites one field, and each build call returns a new SelectorHorizontalData snapshot.
 */
package app.selector

internal class SelectorDataBuilder(source: SelectorTexts? = null) {
    private var isoText: String? = source?.isoText ?: EmptySelectorTexts.isoText
    private var optionText: String = source?.optionText ?: EmptySelectorTexts.optionText
    fun build(): SelectorTexts {
        return SelectorHorizontalData(isoText = isoText, optionText = optionText)
    }

    fun setIsoText(isoText: String?){
        this.isoText = isoText
    }

    fun setOptionText(optionText: String){
        this.optionText = optionText
    }
}
