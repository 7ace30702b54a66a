/*
 * Describes state for a selected phone country model, a list of models, and a phone number given
 * as prefix, unformatted and formatted text. Every member has a default body, so
 * PhoneModelStateImpl overrides nothing: model reads null, models reads empty, and each setter
 * stores nothing.
 */
package ui.state

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import sendmoney.model.TransferPhoneCountryModel

interface PhoneModelState {
    val model: TransferPhoneCountryModel?
        get() = null

    val models: List<TransferPhoneCountryModel>
        get() = emptyList()

    fun setModel(model: TransferPhoneCountryModel) {
    }

    fun setModels(list: List<TransferPhoneCountryModel>) {
    }

    fun setPhoneNumber(
        phonePrefix: String,
        unformatted: String,
        formatted: String
    ) {
    }

    @AppScope
    @ContributesBinding(AppScope::class)
    class PhoneModelStateImpl : PhoneModelState
}
