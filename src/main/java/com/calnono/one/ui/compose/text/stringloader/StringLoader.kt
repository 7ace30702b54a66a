package com.calnono.one.ui.compose.text.stringloader

import accessibility.toAnnotatedString
import android.text.SpannableString
import androidx.annotation.ArrayRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Tool to load a String and add styles to it and apply dynamic placeholders
 * */
object StringLoader {
    /**
     * Matches {{name}} or {{name:extra}}. Group 1 is the name (no braces or colons), group 2 the
     * optional extra (colons allowed). "{{color:#FF0000}}" gives "color" and "#FF0000";
     * "{{/color}}" gives "/color".
     */
    private val pattern = Pattern.compile("\\{\\{([^\\{\\}:]+):?([^\\{\\}]+)?\\}\\}")

    /**
     * Get a string resource with styles
     * @param resId: String resource id
     * */
    @ReadOnlyComposable
    @Composable
    @JvmName("getStringForResId")
    fun getString(@StringRes resId: Int): AnnotatedString {
        return stringResource(resId).load()
    }

    /**
     * [getString] read on the resource id itself, inside with(StringLoader) { R.string.x.unboxIntoString() }
     * */
    @ReadOnlyComposable
    @Composable
    fun Int.unboxIntoString(): AnnotatedString = getString(this)

    /**
     * Gets a localized String that changes based on a quantity.
     * It looks for the string array resource with the given ID: the first item is used for a quantity of 1, the second otherwise
     * @param id: String array resource id
     * @param quantity: Quantity for the string resource
     * @param replacements: Apply the replacements setting the value for each of the defined [StringReplacement] instances
     */
    @ReadOnlyComposable
    @Composable
    @JvmName("getQuantityForResId")
    fun getQuantityString(
        @ArrayRes id: Int,
        @IntRange(from = 0) quantity: Int,
        replacements: Array<StringReplacement>
    ): AnnotatedString {
        // Only a quantity of 1 selects the first item; 0 and all others use the second, so the
        // array needs two entries.
        return replacePlaceholders(
            if (quantity == 1) stringArrayResource(id)[0]
            else stringArrayResource(id)[1],
            replacements
        ).load()
    }

    /**
     * Get a string resource with styles and replace the values for dynamic placeholders
     * @param resId: String resource id
     * @param replacements: Apply the replacements setting the value for each of the defined [StringReplacement] instances
     * */
    @ReadOnlyComposable
    @Composable
    @JvmName("getStringWithReplacementsForResId")
    fun getString(@StringRes resId: Int, replacements: Array<StringReplacement>): AnnotatedString {
        // Replacements run before load, so a replacement value containing {{…}} tags is parsed as
        // styling too.
        return replacePlaceholders(stringResource(resId), replacements).load()
    }

    /**
     * Get a string with styles
     * @param charSequence: CharSequence
     * */
    @Composable
    @JvmName("getStringForText")
    fun getString(charSequence: CharSequence): AnnotatedString {
        return charSequence.load()
    }

    /**
     * Get a string resource with styles by its key as the server sends it ("RP.string.name"): the
     * part after the last dot names the string resource. A key that names no resource is shown as it is.
     * @param key: String resource key
     * */
    @ReadOnlyComposable
    @Composable
    fun stringByKey(key: String): AnnotatedString {
        val context = LocalContext.current
        val resId = context.resources.getIdentifier(key.substringAfterLast('.'), "string", context.packageName)
        return if (resId != 0) stringResource(resId).load() else key.load()
    }

    /**
     *  Get a styled string from a CharSequence
     *  @param charSequence: CharSequence
     *  */
    fun getStyledText(charSequence: CharSequence): CharSequence = styleText(charSequence)

    /**
     * Apply style rules on a CharSequence and store the result in a [SpannableString]
     * @param [this] CharSequence to load
     * */
    fun CharSequence.load(): AnnotatedString {
        val styleInfo = findStyles(this)
        return buildStyledText(this, styleInfo).toAnnotatedString()
    }

    /**
     * Writes a [Spannable]-CharSequence with styles
     * @param [charSequence] CharSequence to decode
     * @return [Spannable]-CharSequence with style
     * */
    private fun styleText(charSequence: CharSequence): CharSequence {
        val styleInfo = findStyles(charSequence)
        return buildStyledText(charSequence, styleInfo)
    }

    /**
     * Replace the provided [originalString] with the defined replacement values for each placeholder
     * @param [originalString] String with the original content
     * @param [replacements] Replacements. Each contains both the placeholder, that will be replaced and the new value that will replace it
     * */
    private fun replacePlaceholders(originalString: String, replacements: Array<StringReplacement>): String {
        var replacedString = originalString

        for (replacement in replacements) {
            // Pattern.quote makes the braces literal and quoteReplacement stops $ or \ in the
            // value acting as group references. Every occurrence is replaced.
            val pattern = Pattern.quote(replacement.getPlaceholder())
            replacedString = replacedString.replace(
                Regex(pattern),
                replacement.value?.let { Matcher.quoteReplacement(it.toString()) } ?: ""
            )
        }

        return replacedString
    }

    /**
     * Build resulting [SpannableString] from a CharSequence
     * @param [charSequence] CharSequence to load the styles to
     * @param [styles] Mapped styles to load to the [CharSequence]
     * */
    private fun buildStyledText(charSequence: CharSequence, styles: List<StringStyling>): SpannableString {
        val matched = pattern.matcher(charSequence)
        // All tags are removed in one pass. The indices from findStyles were measured with earlier
        // tags already removed, so they line up with this string.
        var resultingString = SpannableString(matched.replaceAll(""))
        for (styling in styles) {
            resultingString = styling.apply(resultingString)
        }
        return resultingString
    }

    /**
     * Find styles in the provided input CharSequence
     * @param [inputCharSequence] CharSequence to load the styles to
     * @return The found styles, each with its start and end position
     * */
    private fun findStyles(inputCharSequence: CharSequence): List<StringStyling> {
        val styleStack: MutableMap<String, StringStyling> = HashMap()
        val buildingStyles: MutableList<StringStyling> = ArrayList()
        var matcher = pattern.matcher(inputCharSequence)
        var inputCharSequence = inputCharSequence

        // Each pass removes the first tag and rescans, so matcher.start() is the offset with
        // earlier tags gone. "{{bold}}Hi{{/bold}}" opens at 0 and closes at 2, covering "Hi".
        while (matcher.find()) {
            val matchGroup1 = matcher.group(1)
            val matchGroup2: String? = matcher.group(2)
            val offset = matcher.start()
            if (matchGroup1 != null) {
                if (matchGroup1.startsWith("/")) {
                    // Removes every "/" in the name. A closing tag with no open match is ignored.
                    val key = matchGroup1.replace("/", "")
                    if (styleStack.containsKey(key)) {
                        val styling: StringStyling? = styleStack[key]
                        styling?.let {
                            it.setEndPosition(offset)
                            buildingStyles.add(it)
                            styleStack.remove(key)
                        }
                    }
                } else {
                    // Keyed by the raw name: reopening a name before closing it replaces the
                    // earlier start, and "Bold" and "bold" are separate keys.
                    styleStack[matchGroup1] = StringStyling(
                        try {
                            // Locale.ROOT keeps the match independent of the device locale, e.g.
                            // "link" under a Turkish locale.
                            StringStyling.StylePlaceholder.valueOf(matchGroup1.uppercase(Locale.ROOT))
                        } catch (e: IllegalArgumentException) {
                            StringStyling.StylePlaceholder.UNKNOWN
                        }, //Unrecognized style: UNKNOWN
                        offset,
                        matchGroup2
                    )
                }
            }
            inputCharSequence = matcher.replaceFirst("")
            matcher = pattern.matcher(inputCharSequence)
        }
        // Tags never closed run to the end of the stripped text. HashMap iteration leaves their
        // order unspecified.
        for (styling in styleStack.values) {
            styling.setEndPosition(inputCharSequence.length)
            buildingStyles.add(styling)
        }
        return buildingStyles
    }

}
