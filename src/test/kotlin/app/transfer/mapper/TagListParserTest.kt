package app.transfer.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import qrcode.BarcodeRawValueModel

/**
 * The fields of a scanned payment code, from the parser its factory gives: only the first scanned value is read and
 * split on "|" (empty fields kept); no scan or a value without text gives no fields.
 */
class TagListParserTest {
    private val parser = TagListParserFactory.create().get()

    @Test
    fun theFirstScannedValueIsSplitIntoItsFields() {
        assertEquals(
            listOf("5260250274", "PL", "61109010140000071219812874", "12345", "Shop", "Invoice 7", "", "", ""),
            parser.split(
                listOf(
                    BarcodeRawValueModel("5260250274|PL|61109010140000071219812874|12345|Shop|Invoice 7|||"),
                    BarcodeRawValueModel("ignored|value"),
                )
            ),
        )
    }

    @Test
    fun noScanOrNoTextGivesNoFields() {
        assertEquals(emptyList<String>(), parser.split(emptyList()))
        assertEquals(emptyList<String>(), parser.split(listOf(BarcodeRawValueModel(null))))
    }
}
