package com.zennotor.vcc.android.helpers

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.DecimalFormatSymbols
import java.util.Locale

/** File sizes as the upload-limit popup prints them: the unit step at each power of 1024 and the ends of the range. */
class FileHelperSizeTest {

    private val us = DecimalFormatSymbols.getInstance(Locale.US)

    @Test
    fun sizesStepUnitsAtPowersOf1024() {
        assertEquals("0 B", FileHelper.readableFileSize(0, us))
        assertEquals("0 B", FileHelper.readableFileSize(-5, us))
        assertEquals("1,023 B", FileHelper.readableFileSize(1023, us))
        assertEquals("1 KB", FileHelper.readableFileSize(1024, us))
        assertEquals("1.5 KB", FileHelper.readableFileSize(1536, us))
        assertEquals("1 GB", FileHelper.readableFileSize(1L shl 30, us))
        assertEquals("1 TB", FileHelper.readableFileSize(1L shl 40, us))
        assertEquals("NaN", FileHelper.readableFileSize(1L shl 50, us))
    }
}
