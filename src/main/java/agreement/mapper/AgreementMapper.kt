/*
 * Converts a ValsarexAgreement into a view item by copying its fields one to one. It also builds a
 * separate accessibility text, which gets a localized suffix only when the agreement is mandatory.
 */
package agreement.mapper

import agreements.model.ValsarexAgreementViewItem
import app.agreement.ValsarexAgreement
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class AgreementMapper(private val stringLoader: LocalizedStrings) {
    fun map(agreement: ValsarexAgreement): ValsarexAgreementViewItem {
        val fullContent = if (agreement.mandatory) {
            buildString {
                append(agreement.content)
                append(" ")
                append(stringLoader.getString(ResourceIds2.De0))
            }
        } else {
            agreement.content
        }

        // content keeps the raw text, and only voiceoverContentDescription carries the suffix,
        // joined by one space: for a mandatory agreement, "Terms" becomes "Terms" + " " + the
        // loaded string.
        return ValsarexAgreementViewItem(
            id = agreement.id,
            languageCode = agreement.languageCode,
            title = agreement.title,
            content = agreement.content,
            isChecked = agreement.isChecked,
            mandatory = agreement.mandatory,
            voiceoverContentDescription = fullContent
        )
    }
}
