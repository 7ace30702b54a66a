/*
 * Turns keys from three enum families into display text, either plain or parsed as HTML. Each key
 * is first reduced to a PelvitorTextKey pair. Its value looks up texts the server delivered
 * through setTextResources, and its name picks one of a few bundled Android strings. Server text
 * wins, and a miss in both yields an empty string. Known angle-bracket tags are then rewritten to
 * numbered placeholders and filled with the call's arguments through Phrase.
 */
package com.zennotor.vcc.shared.configuration

import android.content.Context
import android.text.Spanned
import com.zennotor.util.Phrase
import com.zennotor.vcc.AppResources
import com.zennotor.vcc.android.helpers.HtmlHelper
import com.zennotor.vcc.android.rest.InteractionStatusCodeKeys
import com.zennotor.vcc.android.rest.ResourcesDTO
import com.zennotor.vcc.android.rest.ServerExceptionsTextKeys
import timber.log.Timber

open class TextResourcesProvider(private val context: Context) : ITextResourcesProvider {

    /**
     * Server texts keyed by PelvitorTextKey.value; empty until setTextResources replaces the whole
     * map.
     */
    private var stringResources: HashMap<String, String> = hashMapOf()

    companion object {
        // List order sets placeholder numbers: in "On <date> with <Konsultant>", <Konsultant>
        // becomes {0} and <date> becomes {1}, so callers pass the consultant argument first.
        private val TAGS_TO_REPLACE = listOf("<Agent host>", "<Agent guest>", "<Konsultant>", "<date>", "<InteractionType>")
    }

    override fun getSpanned(key: Any?, vararg args: Any): Spanned {
        val androidTextKey = mapToAndroidTextKey(key)
        return getSpanned(androidTextKey, *args)
    }

    override fun getText(key: Any?, vararg args: Any): String {
        val androidTextKey = mapToAndroidTextKey(key)
        return getText(androidTextKey, *args)
    }

    private fun getSpanned(key: PelvitorTextKey?, vararg args: Any): Spanned = formatSpanned(key, *args)

    private fun getText(key: PelvitorTextKey?, vararg args: Any): String = formatText(key, *args)

    private fun findDefaultText(key: PelvitorTextKey?): String? = key?.name

    /**
     * Bundled fallbacks exist only for the keys below, matched by enum name; a null key falls to
     * else and returns null.
     */
    private fun findHardcodedText(key: PelvitorTextKey?): String? {
        val id = when (key?.name) {
            mapToAndroidTextKey(ApplicationTextResourcesKey.ConnectionStartupProblemContent).name,
            mapToAndroidTextKey(ApplicationTextResourcesKey.ErrorRemoteExceptionHeaderInfo).name -> AppResources.string.ConnectionStartupProblemContent
            mapToAndroidTextKey(ApplicationTextResourcesKey.PopupErrorTitle).name                -> AppResources.string.ConnectionStartupProblemContent
            mapToAndroidTextKey(ApplicationTextResourcesKey.CloseButtonCaption).name             -> AppResources.string.CloseButtonCaption
            mapToAndroidTextKey(ApplicationTextResourcesKey.ConnectionStartupProblemDescription).name -> AppResources.string.ConnectionStartupProblemDescription
            else -> null
        }
        return id?.let { context.getString(it) }
    }

    /**
     * Looks up by the key's value, not its name; a null key or absent entry gives null.
     */
    private fun findServerText(key: PelvitorTextKey?): String? = key?.value?.let { stringResources[it] }

    private fun formatSpanned(key: PelvitorTextKey?, vararg args: Any): Spanned {
        val text = getText(key, *args)
        // HTML is parsed after substitution, so markup inside arguments is interpreted as well.
        val result = HtmlHelper.fromHtml(text)
        Timber.d("Current spanned for key:$key, text:$text, result:$result")
        return result
    }

    private fun formatText(key: PelvitorTextKey?, vararg args: Any): String {
        var result = getTextFromKey(key)

        val phrase = Phrase.from(removeTags(result))
        // With too few arguments, formatting is skipped and the text keeps its original tags, e.g.
        // "Hello <Konsultant>" with no args comes back unchanged; surplus arguments are accepted.
        if (phrase.keysSize > args.size) {
            Timber.w("Number of keys do not match with arguments provided. Keys size: ${phrase.keysSize}, " +
                    "arguments size: ${args.size}, key:$key, text:$result, phrase:$phrase")
        } else {
            // Arguments bind by position to the keys "0", "1", ... that removeTags produced.
            args.forEachIndexed { index, any ->
                phrase.putOptional(index.toString(), any.toString())
            }
            result = phrase.format().toString()
        }
        Timber.d("Current phrase for key:$key, phrase:$phrase, result:$result")
        return result
    }

    private fun getTextFromKey(key: PelvitorTextKey?): String {
        val server = findServerText(key)
        val hardcoded = findHardcodedText(key)
        val default = findDefaultText(key)
        val empty = ""
        // No match in either source gives an empty string rather than the key name.
        val result = server ?: hardcoded ?: empty
        Timber.d("getTextFromKey:[$key]=server:[$server],app:[$hardcoded],default:[$default],empty:[$empty],result:[$result]")
        return result
    }

    // Replaces each known tag found in the text with the next positional placeholder ({0}, {1}, ...)
    private fun removeTags(input: String): String {
        var result = input
        var currentIndex = 0
        TAGS_TO_REPLACE.forEach {
            // Matching is case-insensitive and replaces every occurrence, so a repeated tag shares
            // one index; tags not present consume no number.
            if (result.contains(it, true)) {
                result = result.replace(it, "{$currentIndex}", true)
                currentIndex++
            }
        }
        return result
    }

    override fun printTextResources() {
        Timber.d("Printing all text resources: ")
        stringResources
                .map { "[${it.key}] : ${it.value}" }
                .forEach { Timber.d(it) }
    }

    override fun setTextResources(resources: ResourcesDTO?) {
        Timber.i("Initializing text resource provider.")
        if (resources == null) {
            Timber.w("Text resources are null. ")
        }
        // A null DTO leaves an empty map; the entries are copied into a new HashMap.
        stringResources = HashMap(resources?.entries ?: emptyMap())
    }

    override fun truncate(text: String?, maxLength: Int, suffix: String?): String {
        val textLength = text?.length ?: 0
        // Longer text keeps its first maxLength characters plus the suffix, so ("abcdef", 3,
        // "...") gives "abc...", which can exceed maxLength; null text gives an empty string.
        return if (textLength > maxLength) {
            "${text?.take(maxLength)}$suffix"
        } else {
            text ?: ""
        }
    }
}

/**
 * Enum keys become (value or id, name); anything else, including null, is logged and mapped to
 * UNKNOWN for both fields, which resolves only if the server map holds an UNKNOWN entry.
 */
private fun mapToAndroidTextKey(key: Any?): PelvitorTextKey {
    return when (key) {
        is ApplicationTextResourcesKey -> {
            PelvitorTextKey(key.value, key.name)
        }
        is ServerExceptionsTextKeys -> {
            PelvitorTextKey(key.id, key.name)
        }
        is InteractionStatusCodeKeys -> {
            PelvitorTextKey(key.id, key.name)
        }
        else -> {
            Timber.e("getTextFromKey mapToAndroidTextKey error for:$key")
            PelvitorTextKey("UNKNOWN", "UNKNOWN")
        }
    }
}
