/*
 * Builds the payment title text for a SelveRiaModel. generate collects marker and value pairs in
 * insertion order: /TI/ identifier, /OKR/ period code from TaxPeriodCodeFormatter, /SFP/ form
 * symbol and an optional /TXT/ obligation identifier. splitIntoLines then cuts the text into
 * segments of at most 35 characters, and generate joins them with no separator.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.TaxPeriodCodeFormatter
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource

class SelveRiaTitleGenerator(
    private val prepareSelveRiaPeriodDataUseCase: TaxPeriodCodeFormatter,
) {

    fun generate(selveRiaModel: SelveRiaModel): String {
        val titleMap = linkedMapOf<String, String>()

        titleMap["/TI/"] = buildIdentifier(selveRiaModel)
        titleMap["/OKR/"] = prepareSelveRiaPeriodDataUseCase.formatPeriodCode(selveRiaModel.taxPeriod)
        titleMap["/SFP/"] = selveRiaModel.dictionary.symbol
        selveRiaModel.obligationIdentifier?.let { identifier ->
            if (identifier.isNotBlank()) {
                titleMap["/TXT/"] = identifier
            }
        }

        // Unused lines stay empty strings and add nothing to the joined result, so the only
        // visible trace of the split is any "//" inserted at a break.
        return splitIntoLines(titleMap).joinToString(separator = "")
    }

    private fun buildIdentifier(selveRiaModel: SelveRiaModel): String {
        // A null irpPayerIdentifier gives a null type, which is not in identifierTypes, so the !!
        // below is only reached with a non-null identifier. Otherwise the payer's data is used,
        // chosen by payerIdSource.
        return if (selveRiaModel.cylaRel.irpPayerIdentifier?.type in identifierTypes) {
            val identifier = selveRiaModel.cylaRel.irpPayerIdentifier!!
            "${idTypeCode(identifier.type)}${identifier.id}"
        } else if (selveRiaModel.payerIdSource == TaxPayerIdSource.TAX_NUMBER) {
            "${
                idTypeCode(
                    TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER
                )
            }${selveRiaModel.payer.taxNumber}"
        } else if (selveRiaModel.payerIdSource == TaxPayerIdSource.ID_TYPE_NUMBER) {
            "${idTypeCode(selveRiaModel.payer.idType)}${selveRiaModel.payer.idNumber}"
        } else {
            throw IllegalStateException("Identifier is required")
        }
    }

    /**
     * CLOSED maps to an empty code, so its identifier is just the number.
     */
    private fun idTypeCode(idType: TaxPayerModel.IdType): String {
        return when (idType) {
            TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER -> "N"
            TaxPayerModel.IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER -> "R"
            TaxPayerModel.IdType.NATIONAL_IDENTITY_CARD -> "1"
            TaxPayerModel.IdType.PASSPORT -> "2"
            TaxPayerModel.IdType.OTHER -> "3"
            TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER -> "P"
            TaxPayerModel.IdType.CLOSED -> ""
        }
    }

    // Splits the title into four lines of at most 35 characters; a break that
    // does not fall next to a '/' starts the following line with "//".
    private fun splitIntoLines(titleMap: Map<String, String>): List<String> {
        val lineLength = 35

        val lines = arrayOf("", "", "", "")
        var lineIndex = 0

        titleMap.forEach { (marker, data) ->
            lines[lineIndex] += marker

            // A marker that overflows is split only once and gets no "//"; its remainder starts
            // the next line, and the data is appended there.
            if (lines[lineIndex].length > lineLength) {
                lines[++lineIndex] = lines[lineIndex - 1].substring(lineLength)
                lines[lineIndex - 1] = lines[lineIndex - 1].substring(0, lineLength)
            }

            lines[lineIndex] += data

            while (lines[lineIndex].length > lineLength) {
                lines[lineIndex + 1] =
                    if (lines[lineIndex][lineLength - 1] == '/' || lines[lineIndex][lineLength] == '/') {
                        lines[lineIndex].substring(lineLength)
                    } else {
                        "//" + lines[lineIndex].substring(lineLength)
                    }
                lines[lineIndex] = lines[lineIndex].substring(0, lineLength)

                lineIndex++
            }
        }

        return lines.asList()
    }

    private companion object {
        private val identifierTypes = listOf(
            TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER,
            TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER
        )
    }
}
