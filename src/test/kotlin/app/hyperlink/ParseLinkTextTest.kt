package app.hyperlink

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The link markup of a text is stripped to the visible text, keeping each link's text and target
 * in step; an unclosed link runs to the end of its part.
 */
class ParseLinkTextTest {
    @Test
    fun stripsMarkupAndPairsLinksWithTargets() {
        assertEquals(
            LinkParsedText("Hi here and there!", listOf("here", "there!"), listOf("a", "b")),
            parseLinkText("Hi {{LINK:a}}here{{/LINK}} and {{LINK:b}}there!"),
        )
    }
}
