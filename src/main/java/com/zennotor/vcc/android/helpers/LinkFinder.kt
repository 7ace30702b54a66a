/*
 * Finds http(s) links whose host contains a dot, and strips them out to test whether text holds
 * only links; stripFromLinks and hasOnlyLink both build on findLinksInText.
 */
package com.zennotor.vcc.android.helpers

import injection.config.AppScope
import java.util.regex.Matcher
import java.util.regex.Pattern

@AppScope
class LinkFinder {
    private val hrefPattern = Pattern.compile("(http|https)://([\\w_-]+(?:(?:\\.[\\w_-]+)+))([\\w.,@?^=%&:/~+#-]*[\\w@?^=%&/~+#-])?")

    private var hrefMatcher: Matcher? = null

    fun findLinksInText(text: String): Pair<String, List<String>> {
        val listOfLinks = mutableListOf<String>()

        hasLink(text)

        val regex = hrefPattern.toRegex()
        regex.findAll(text).forEach {
            listOfLinks.add(it.value)
        }
        return Pair(text, listOfLinks)
    }

    fun hasLink(text: String): Boolean {
        // Each call replaces hrefMatcher, leaving it positioned just after the first match in the
        // latest text.
        hrefMatcher = hrefPattern.matcher(text)

        return hrefMatcher!!.find()
    }

    fun hasOnlyLink(text: String): Boolean {
        val strippedText = stripFromLinks(text)
        return strippedText.isBlank()
    }

    fun stripFromLinks(text: String): String {
        val links = findLinksInText(text)
        var strippedText = text
        links.second.forEach {
            strippedText = strippedText.replace(it, "")
        }
        return strippedText
    }
}
