/*
 * Finds http(s) URLs in plain text, and the text and href of the first HTML anchor; each call
 * builds its own matcher.
 */
package com.zennotor.vcc.android.helpers

import java.util.regex.Pattern

object HyperlinkHelper {
    val URL_PATTERN: Pattern = Pattern.compile(
            "(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")

    /**
     * Group 1 is the href value and group 2 is the link text.
     */
    val URL_PATTERN_HTML: Pattern = Pattern.compile(
            "<\\s*a.*?href\\s*=\\s*(?:\"|')(.*?)(?:\"|')[^>]*>(.*?)<\\s*?/\\s*?a\\s*?>")

    fun getAllHyperLinks(input: String?): List<String> {
        return input?.let {
            with(ArrayList<String>()) {
                with(URL_PATTERN.matcher(input)) {
                    // Reads only the first match; with one capturing group, the loop adds just
                    // group(0), the whole URL.
                    if (find()) {
                        for (i in 0 until groupCount()) {
                            group(i)?.let { link ->
                                add(link)
                            }
                        }
                    }
                }
                this
            }
        }.orEmpty()
    }


    fun getHyperLinkFromHtml(input: String?): Pair<String, String> {
        input?.let {
            with(URL_PATTERN_HTML.matcher(input)) {
                if (find()) {
                    return Pair(
                            group(2)?.trim()?.toString().orEmpty(),
                            group(1)?.trim()?.toString().orEmpty()
                    );
                }
            }
        }

        return Pair("", "")
    }

    fun getListOfHyperLinks(input: String): List<String> {
        val list = ArrayList<String>();
        with(URL_PATTERN.matcher(input)) {
            while (find()) {
                for (i in 0 until groupCount()) {
                    group(i)?.let { link ->
                        list.add(link)
                    }
                }
            }
        }
        return list;
    }

    fun getMatchCount(input: String?): Int {
        return input?.let {
            // Counts capturing groups in URL_PATTERN, not matches, so any non-null input gives 1.
            URL_PATTERN.matcher(input).groupCount()
        } ?: 0
    }
}
