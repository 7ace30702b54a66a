/*
 * Declares how IBAN input is formatted: a Compose visual transformation chosen by the SEPA flag,
 * an optional maximum length, plain string formatting and the country rules model.
 */
package iban.format

import androidx.compose.ui.text.input.VisualTransformation
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import app.standingorder.edit.EditStandingOrderViewConfigurationModel

internal interface IbanFormatting {

    @ContributesBinding(scope = AppScope::class)
    abstract class DefaultIbanFormatting : IbanFormatting

    fun createVisualTransformation(isSepa: Boolean): VisualTransformation
    fun getMaxLength(): Int?
    fun formatIban(iban: String): String
    fun getCountryRules(): EditStandingOrderViewConfigurationModel
}
