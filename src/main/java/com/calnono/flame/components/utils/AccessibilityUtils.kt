package com.calnono.flame.components.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/**
 * Joins a list of sentences into a single string separated by periods
 * To make the voice to read the sentences in a more natural way
 * @param sentences List of sentences to join
 * @return Joined sentences
 */
fun joinSentences(sentences: List<CharSequence?>): String {
	// Null entries are dropped, so ["Title", null, "Body"] becomes "Title. Body" and an empty list
	// gives "".
	return sentences.filterNotNull().joinToString(". ")
}

/**
 * Joins a list of sentences into a single string separated by periods
 * To make the voice to read the sentences in a more natural way
 * @param sentences List of sentences to join
 * @return Joined sentences
 */
fun joinAllSentences(vararg sentences: CharSequence?): String {
	return joinSentences(sentences.toList())
}

/**
 * Checks if font scaling is enabled
 * @return True if font scaling is enabled, false otherwise
 */
@Composable
fun isFontScalingEnabled(): Boolean {
	// Only a font scale of 1.3 or more counts, so the default 1.0 and 1.15 both return false.
	return LocalDensity.current.fontScale >= 1.3f
}

/**
 * The same helpers called through the object, as most components call them; each gives what the
 * top-level function of the same name gives.
 */
object AccessibilityUtils {
	fun joinSentences(vararg sentences: CharSequence?): String = joinSentences(sentences.toList())

	fun joinAllSentences(vararg sentences: CharSequence?): String = joinSentences(sentences.toList())

	@Composable
	fun isFontScalingEnabled(): Boolean = com.calnono.flame.components.utils.isFontScalingEnabled()

	/** One description from several parts; empty parts add nothing (an accordion header without a counter). */
	fun buildContentDescription(vararg parts: CharSequence?): String =
		joinSentences(parts.filterNot { it.isNullOrEmpty() })

	/** With large fonts a multi-line row aligns its side icons with its first line. */
	@Composable
	fun shouldAlignTop(): Boolean = isFontScalingEnabled()
}
