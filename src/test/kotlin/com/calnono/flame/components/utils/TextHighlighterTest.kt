package com.calnono.flame.components.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** Search highlighting: each word of the query is marked wherever it occurs, case-blind, and accent-blind when asked. */
class TextHighlighterTest {

    @Test
    fun eachQueryWordIsMarkedInTheOriginalText() {
        val marked = TextHighlighter.highlightText("Café Centralny", "central cafe", ignoreAccents = true)
        assertEquals("Café Centralny", marked.text)
        assertEquals(listOf(0 until 4, 5 until 12), marked.spanStyles.map { it.start until it.end })
        assertEquals(emptyList<Any>(), TextHighlighter.highlightText("Café", "cafe").spanStyles)
    }

    /** A later, longer query word does not hide an earlier word's mark: matches are taken in text order. */
    @Test
    fun everyWordIsMarkedWhenALaterWordIsLonger() {
        val marked = TextHighlighter.highlightText("Transfer to savings", "to savings")
        assertEquals(listOf(9 until 11, 12 until 19), marked.spanStyles.map { it.start until it.end })
    }
}
