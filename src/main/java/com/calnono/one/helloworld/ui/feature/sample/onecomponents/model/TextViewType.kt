package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

/**
 * Enum for text view types.
 * Each type represents a different combination of label and optional action text.
 * @property labelText Label text to display
 * @property actionText Optional action text to display
 */
enum class TextViewType(val value: Int, val labelText: CharSequence, val actionText: CharSequence? = null) {

    NORMAL(0, "Concepto (opcional)"),
    HELPER(1, "Concepto (opcional)"),
    ACTION(2, "Country", "Change country"),
    ACTION_HELPER( 3, "Concepto (opcional)", "Change country"),
    COUNTER(4, "Concepto (opcional)", "12/120");

    companion object {
        /**
         * Built once from all entries; if two entries shared a value, only the last would be kept.
         */
        private val map = TextViewType.values().associateBy ( TextViewType::value )
        /**
         * Returns null for any status no entry uses, for example 5.
         */
        fun fromValue( status: Int) = map [status]
    }
}
