package com.calnono.one.domain.model.version

import org.junit.Assert.assertEquals
import org.junit.Test

/** App versions order number by number, not as text, and a missing part counts as zero. */
class VersionModelTest {

    @Test
    fun versionsOrderNumberByNumberWithMissingPartsAsZero() {
        val versions = listOf("10.0", "9.12.1", "9.2", "9.12", "9.2.0.1").map(::VersionModel)
        assertEquals(listOf("9.2", "9.2.0.1", "9.12", "9.12.1", "10.0"), versions.sorted().map { it.value })
        assertEquals(0, VersionModel("1.2").compareTo(VersionModel("1.2.0")))
    }
}
