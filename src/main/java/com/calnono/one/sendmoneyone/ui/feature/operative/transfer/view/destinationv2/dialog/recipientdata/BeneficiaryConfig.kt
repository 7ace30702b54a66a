/*
 * Holds the settings for the recipient form: alias values, name and commercial name, length
 * limits, the name input type, a regex, an error-alert flag, a masked IBAN and an optional text
 * input holder. Every field has a default, and DEFAULT is one shared instance with all defaults.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType

data class BeneficiaryConfig(
    val headerAlias: String? = null,
    val recipientAlias: String? = null,
    val aliasMaxLength: Int? = null,
    val recipientName: String? = null,
    val recipientNameMaxLength: Int? = null,
    val recipientNameTextInputType: TextInputType = TextInputType.Enabled,
    val commercialName: String? = null,
    val regex: String? = null,
    val shouldDisplayErrorAlert: Boolean = false,
    val maskedIban: String? = null,
    val textInputController: TextInputStateHolder? = null
) {
    companion object {
        /**
         * Because the class is a data class, callers can use copy on this instance to override
         * single fields.
         */
        val DEFAULT = BeneficiaryConfig()
    }
}
