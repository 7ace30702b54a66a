/*
 * Combines several filter parts into one Android Filter. Filtering runs every part's
 * performFiltering on the same text and sums the returned counts into the result count.
 * publishResults does nothing, so that count is the only output.
 */
package com.dorrebex.android.toolkit.adapters.filter

import android.widget.Filter

class MultiPartFilter(private val parts: List<MultiPartFilter.FilterPart<*>>) : Filter() {

    override fun convertResultToString(resultValue: Any?) = getItemText(resultValue)
            ?: super.convertResultToString(resultValue)

    @Suppress("UNCHECKED_CAST")
    private fun getItemText(resultValue: Any?): CharSequence? {
        if (resultValue != null) {
            for (part in this.parts) {
                part as MultiPartFilter.FilterPart<Any>

                // Parts are tried in list order and the first whose type and contains check accept
                // the value supplies the text; a null text falls back to the superclass
                // conversion.
                if (part.itemType.isInstance(resultValue) && part.contains.invoke(resultValue)) {
                    return part.itemTextProvider.invoke(resultValue)
                }
            }
        }
        return null
    }

    override fun performFiltering(charseq: CharSequence): Filter.FilterResults {
        val result = Filter.FilterResults()
        result.count = parts.sumBy { it.performFiltering.invoke(charseq) }
        return result
    }

    override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {}

    interface FilterPart<T> {
        val itemType: Class<T>
        val itemTextProvider: (T) -> CharSequence?
        val contains: (T) -> Boolean
        val performFiltering: (CharSequence) -> Int
    }
}
