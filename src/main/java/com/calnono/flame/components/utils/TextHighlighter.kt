/*
 * Builds an annotated string in which each occurrence of each whitespace-separated word of the
 * query gets the theme's highlight background. Matching ignores case and can also ignore accents.
 * Matches are searched in the possibly accent-stripped copy, and the original text is sliced at
 * the match indices.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import java.text.Normalizer

object TextHighlighter {

	val lineBreakRegex = """\R""".toRegex()
	private val whitespaceRegex = """\s+""".toRegex()

	fun highlightText(
		text: String,
		markedText: String,
		ignoreAccents: Boolean = false
	) = buildAnnotatedString {
		val finalMarkedText = if (ignoreAccents) markedText.removeAccents() else markedText
		val portions = whitespaceRegex.split(finalMarkedText)

		val matches = mutableListOf<IntRange>()
		val finalText = if (ignoreAccents) text.removeAccents() else text
		// Leading or trailing whitespace in the query yields empty portions, which are skipped.
		portions.forEach { portion ->
			if (portion.isNotEmpty()) {
				// Each portion is escaped, so characters like '.' match literally.
				val txt = Regex(Regex.escape(portion), RegexOption.IGNORE_CASE)
				val matchAll = txt.findAll(finalText)
				matches.addAll(matchAll.map { match -> match.range }.toList())
			}
		}
		// Earlier and longer matches come first
		val matchResultsOrdered = matches.sortedWith(compareBy<IntRange>({ it.first }, { it.first - it.last }))



		var i = 0
		val indexes = mutableSetOf<Int>()

		// Keeps one range per start index; after the sort, that range is the longest.
		val filteredMatches = matchResultsOrdered.filter { range -> indexes.add(range.first) }
		filteredMatches.forEach { range ->
			if (i <= range.first) {
				append(text.substring(i, range.first))
				withStyle(style = SpanStyle(background = FlameConfigState.config.colors.highlightColor)) {
					append(text.substring(range.first, range.last + 1))
				}
				i = range.last + 1
			}
		}

		// Appends the tail after the last highlight, or the whole text when nothing matched.
		if (i < text.length) {
			append(text.substring(i, text.length))
		}
	}

	/**
	 * Strips diacritics by NFD decomposition and dropping non-ASCII characters. ñ and Ñ are
	 * swapped for control characters first so they survive.
	 */
	fun String.removeAccents(): String {
		val withUTag = this
			.replace("ñ", "\u0000")
			.replace("Ñ", "\u0001")
		return Normalizer.normalize(withUTag, Normalizer.Form.NFD)
			.replace("[^\\p{ASCII}]".toRegex(), "")
			.replace("\u0000", "ñ")
			.replace("\u0001", "Ñ")
	}


}
