/*
 * Tests three pieces built over pdfbox COS dictionaries. A crypt filter wrapper keeps its
 * properties in the dictionary it exposes as cosObject. A border style reads a raw dictionary, and
 * a registry builds security handlers by filter name.
 */
package app.pdf.security

import app.pdf.annotation.BorderStyle2
import com.tom_roush.pdfbox.cos.COSBoolean
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The crypt filter wrapper reads and writes the PDF crypt filter entries of the dictionary it
 * holds; the border style reads the width entry.
 */
class CryptFilterWrapperTest {

    @Test
    fun emptyFilterHasDefaultsAndSettersWriteTheDictionary() {
        val filter = CryptFilterWrapper()
        assertNull(filter.method)
        // On an empty dictionary the key length reads 40 and metadata encryption reads as enabled,
        // so these are defaults for absent entries.
        assertEquals(40, filter.length)
        assertTrue(filter.isEnabled)

        filter.method = COSName.AESV2
        filter.length = 128
        // The raw entry is written straight into cosObject, and isEnabled then reads false, so
        // that property is read from the same dictionary.
        filter.cosObject.setItem(COSName.ENCRYPT_META_DATA, COSBoolean.FALSE)

        // The method setter stores the name under the CFM key.
        assertEquals(COSName.AESV2, filter.cosObject.getDictionaryObject(COSName.CFM))
        assertEquals(128, filter.length)
        assertFalse(filter.isEnabled)
    }

    @Test
    fun borderWidthIsOneWhenMissingAndZeroForAName() {
        val dictionary = COSDictionary()
        assertEquals(1f, BorderStyle2(dictionary).borderWidth)
        dictionary.setFloat(COSName.W, 2f)
        assertEquals(2f, BorderStyle2(dictionary).borderWidth)
        // A name where a number is expected reads as width 0, not the missing-entry default of 1.
        dictionary.setItem(COSName.W, COSName.S)
        assertEquals(0f, BorderStyle2(dictionary).borderWidth)
    }

    @Test
    fun standardHandlerIsCreatedByName() {
        assertTrue(SecurityHandlerRegistry.instance.createHandler("Standard") is com.tom_roush.pdfbox.pdmodel.encryption.StandardSecurityHandler)
        // An unregistered filter name yields null rather than an exception.
        assertNull(SecurityHandlerRegistry.instance.createHandler("Unknown"))
    }
}
