package com.calnono.flame.components.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** A later, longer query word does not hide an earlier word's mark: matches are taken in text order. */
class TextHighlighterOrderTest {

    @Test
    fun everyWordIsMarkedWhenALaterWordIsLonger() {
        val marked = TextHighlighter.highlightText("Transfer to savings", "to savings")
        assertEquals(listOf(9 until 11, 12 until 19), marked.spanStyles.map { it.start until it.end })
    }
}
