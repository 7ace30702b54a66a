/*
 * Checks that segment code "52" resolves to SELECT, "53" to PB, and "99" to the MASS fallback.
 */
package com.calnono.one.pl.config.feature.segment

import org.junit.Assert.assertEquals
import org.junit.Test

class PolandUserSegmentResolverTest {

    @Test
    fun `segment codes map to select and private banking, anything else to mass`() {
        val resolver = PolandUserSegmentResolver()
        assertEquals(
            listOf(PolandSegmentType.SELECT, PolandSegmentType.PB, PolandSegmentType.MASS),
            listOf("52", "53", "99").map { resolver.resolveSegmentType(it) }
        )
    }
}
