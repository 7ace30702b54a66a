package app.pdf.security

import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * An encryption dictionary over pdfbox's COS objects: the filter names default to Identity, the
 * key length to 40, a standard crypt filter is found under StdCF until reset, and the Standard
 * filter resolves to a security handler.
 */
class PdfEncryptionDictionaryTest {
    @Test
    fun defaultsCryptFiltersAndReset() {
        val encryption = PdfEncryptionDictionary()
        assertSame(COSName.IDENTITY, encryption.streamFilterName)
        assertEquals(40, encryption.length)
        assertTrue(encryption.isEncryptMetadata)

        val filter = CryptFilterWrapper()
        encryption.setStdCryptFilter(filter)
        encryption.setStreamFilterName(COSName.STD_CF)
        encryption.setRevision(4)
        assertSame(filter.cosObject, encryption.stdCryptFilter.cosObject)
        assertSame(COSName.STD_CF, encryption.streamFilterName)
        assertEquals(4, encryption.cosObject.getInt(COSName.R))

        encryption.reset()
        assertNull(encryption.stdCryptFilter)
        assertSame(COSName.IDENTITY, encryption.streamFilterName)
        assertEquals(4, encryption.revision)
    }

    @Test
    fun standardFilterResolvesItsSecurityHandler() {
        val encryption = PdfEncryptionDictionary(COSDictionary().apply { setItem(COSName.FILTER, COSName.getPDFName("Standard")) })

        assertEquals("Standard", encryption.filterName)
        assertNotNull(encryption.securityHandler)
    }
}
