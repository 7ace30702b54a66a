/*
 * Checks StringUtils. combine joins a base and a path with exactly one separator, whether the
 * base, both sides or neither side carries it at the join. format fills numbered placeholders,
 * which may repeat. The pad helpers fill to a width but never cut a longer string.
 */
package com.zennotor.util

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {

    @Test
    fun combineJoinsAddressAndPathWithOneSeparator() {
        val path = "Services/RestApiService.svc/execute/"
        assertEquals("https://vcc.example/Services/RestApiService.svc/execute/", StringUtils.combine("https://vcc.example/", path, "/"))
        assertEquals("https://vcc.example/Services/RestApiService.svc/execute/", StringUtils.combine("https://vcc.example", path, "/"))
        assertEquals("https://vcc.example/Services/RestApiService.svc/execute/", StringUtils.combine("https://vcc.example/", "/$path", "/"))
    }

    @Test
    fun formatFillsNumberedPlaceholdersAndPadsToWidth() {
        assertEquals("cur: 250 kbps, a: 250", StringUtils.format("cur: {0} kbps, {1}: {0}", 250, "a"))
        // A placeholder without an argument stays as written.
        assertEquals("max: {1}", StringUtils.format("max: {1}", 5))
        // "echotest" has 8 characters, so padding to 40 adds 32 dashes.
        assertEquals("echotest" + "-".repeat(32), StringUtils.padRight("echotest", 40, '-'))
        assertEquals("   7", StringUtils.padLeft("7", 4, ' '))
        assertEquals("toolong", StringUtils.padRight("toolong", 3, '-'))
    }
}
