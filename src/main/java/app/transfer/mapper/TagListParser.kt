/*
 * Splits only the first barcode's raw value on "|"; empty input or a null raw value yields an
 * empty list.
 */
package app.transfer.mapper

import qrcode.BarcodeRawValueModel

class TagListParser {

    fun split(input: List<BarcodeRawValueModel>): List<String> {
        if (input.isEmpty()) {
            return emptyList()
        }

        return input.first().rawValue?.split("|") ?: emptyList()
    }

    companion object
}
