/*
 * Builds PDFBox COS dictionaries by hand and reads them back through WidgetAnnotation and
 * AppearanceCharacteristics.
 */
package app.pdf.annotation

import com.tom_roush.pdfbox.cos.COSArray
import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSFloat
import com.tom_roush.pdfbox.cos.COSInteger
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A widget reads its appearance characteristics (MK) from its dictionary: one-entry colour arrays are
 * gray, three-entry ones RGB, other lengths give null; a missing rotation reads as 0.
 */
class WidgetAnnotationTest {
    /**
     * Wraps each float in a COSFloat, so the array length decides the colour space.
     */
    private fun colours(vararg values: Float) = COSArray().apply { values.forEach { add(COSFloat(it)) } }

    @Test
    fun widgetReadsItsAppearanceCharacteristics() {
        // BC holds one entry and BG holds three, and they are read back as the normal and down
        // appearance colours.
        val mk = COSDictionary().apply {
            setItem(COSName.BC, colours(0.5f))
            setItem(COSName.BG, colours(1f, 0f, 0f))
        }
        // The dictionary says Text, yet the assertion below expects Widget, so building the widget
        // writes Widget as its subtype.
        val widget = WidgetAnnotation(COSDictionary().apply {
            setName(COSName.SUBTYPE, "Text")
            setItem(COSName.MK, mk)
        })

        val characteristics = widget.appearanceCharacteristics
        assertEquals("Widget", widget.cosObject.getNameAsString(COSName.SUBTYPE))
        assertSame(PDDeviceGray.INSTANCE, characteristics.normalAppearance.colorSpace)
        assertSame(PDDeviceRGB.INSTANCE, characteristics.downAppearance.colorSpace)
        assertEquals(0, characteristics.rotation)
        // There is no BS entry, so there is no border style.
        assertNull(widget.borderStyle)
    }

    @Test
    fun unsupportedColourLengthsAndMissingEntriesGiveNull() {
        val characteristics = AppearanceCharacteristics(COSDictionary().apply {
            // A two-entry BC gives no colour, the absent BG also gives null, and an R of 90 is
            // read as given.
            setItem(COSName.BC, colours(0f, 1f))
            setItem(COSName.R, COSInteger.get(90))
        })

        assertNull(characteristics.normalAppearance)
        assertNull(characteristics.downAppearance)
        assertEquals(90, characteristics.rotation)
        // A widget built with no dictionary has no MK and so has no characteristics.
        assertNull(WidgetAnnotation().appearanceCharacteristics)
    }
}
