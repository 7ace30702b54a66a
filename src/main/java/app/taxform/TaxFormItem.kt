/*
 * Kinds of item a tax form step can show, each with a string resource label. StepGraph checks the
 * shared nullable value for blankness to unlock the following steps; Info defaults it to null.
 */
package app.taxform

import androidx.annotation.StringRes

sealed class TaxFormItem {
    abstract val value: String?

    data class Info(
        @StringRes val label: Int,
        override val value: String? = null
    ) : TaxFormItem()

    data class LabelField(
        @StringRes val label: Int,
        override val value: String?
    ) : TaxFormItem()

    data class InputField(
        @StringRes val label: Int,
        override val value: String?,
        @StringRes val validationMessage: Int?,
        val fieldOptions: CylaRelFormTextFieldOptions
    ) : TaxFormItem()

    data class SelectionCard(
        @StringRes val label: Int,
        override val value: String?
    ) : TaxFormItem()
}
