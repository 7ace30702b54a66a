/*
 * Defines the form's steps and the item each one starts as. createStepItem picks an item kind and
 * label for each step, optionally seeded with a value. The two text-input steps also carry
 * validator chains that pair each validator with the message resource it reports. StepGraph calls
 * createStepItem to fill in steps that have no item yet.
 */
package app.taxform

import androidx.compose.ui.text.input.KeyboardType
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ValidatorChain
import validation.DescriptionTextValidator
import validation.MinimumLengthValidator
import validation.NotEmptyValidator
import validation.CylaRelCompositeValidator
import validation.CylaRelIrpValidator

sealed interface TaxFormStep {
    fun createStepItem(value: String? = null): TaxFormItem {
        // The when covers every object of the sealed interface without an else, so a new step will
        // not compile until it gets a branch here.
        return when (this) {
            StartStep -> TaxFormItem.SelectionCard(R.string.tax_transfer_city_of_residence_header, value)
            // Input fields start with no validation message; the form step caps input at 80
            // characters.
            FormStep -> TaxFormItem.InputField(
                R.string.tax_transfer_tax_authority_name_header,
                value,
                null,
                fieldOptions = CylaRelFormTextFieldOptions(
                    maxLength = 80
                )
            )
            CompositeStep -> TaxFormItem.InputField(
                R.string.tax_transfer_tax_authority_irp_header,
                value,
                null,
                fieldOptions = CylaRelFormTextFieldOptions(
                    keyboardType = KeyboardType.Ascii,
                    mask = "## #### #### #### #### #### ####"
                )
            )

            EmptyStep -> TaxFormItem.Info(
                R.string.tax_transfer_no_city_message
            )

            // DigitStep and ConfirmStep share a label, but only the first is a selection card; the
            // second is a read-only label. SummaryStep and ErrorStep pair the same way.
            DigitStep -> TaxFormItem.SelectionCard(
                R.string.tax_transfer_select_ctu_check_text,
                value
            )
            ConfirmStep -> TaxFormItem.LabelField(R.string.tax_transfer_select_ctu_check_text, value)
            SummaryStep -> TaxFormItem.SelectionCard(R.string.tax_transfer_select_tax_authority_header, value)
            ErrorStep -> TaxFormItem.LabelField(R.string.tax_transfer_select_tax_authority_header, value)
            PlainStep -> TaxFormItem.LabelField(R.string.tax_transfer_tax_authority_header, value)
        }
    }

    /**
     * Builds a step-to-item map entry with an initial value.
     */
    fun createStepPair(value: String?): Pair<TaxFormStep, TaxFormItem> = this to createStepItem(value)

    object StartStep : TaxFormStep

    object FormStep : TaxFormStep, ValidatorChain(
        validators = mapOf(
            NotEmptyValidator() to R.string.validator_required_field,
            DescriptionTextValidator() to R.string.common_generic_char_not_allowed_pl
        )
    )

    object CompositeStep : TaxFormStep, ValidatorChain(
        validators = mapOf(
            NotEmptyValidator() to R.string.validator_required_field,
            MinimumLengthValidator(minimumLength = 26) to R.string.common_generic_field_length_greater_than_pl,
            CylaRelCompositeValidator() to R.string.common_generic_char_not_allowed_pl,
            CylaRelIrpValidator() to R.string.common_generic_irp_wrong_pl
        )
    )

    object EmptyStep : TaxFormStep

    object DigitStep: TaxFormStep

    object ConfirmStep: TaxFormStep

    object ErrorStep: TaxFormStep

    object SummaryStep: TaxFormStep

    object PlainStep : TaxFormStep
}
