/*
 * Accessibility helpers for Android views and Compose text. The heading setters do anything only
 * while the AccessibilityManager is enabled; they install a delegate that marks the node as a
 * heading and can also announce a focus event. The timer helper turns a "minutes:seconds" string
 * into spoken words through plural resources. The text helpers reshape strings for screen readers
 * or for line breaking.
 */
package com.calnono.one.pl.ui.extension

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.common.view.trimSpaces
import app.resources5.LocalizedStrings
import resources.R

/**
 * Replaces any existing accessibility delegate on this view.
 */
fun ViewGroup.setGroupAccessibilityHeading(sendAccessibilityEvent: Boolean = true, heading: Boolean = true) {
    if (accessibilityManager().isEnabled) {
        setAccessibilityDelegate(
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // isHeading exists only from API 28, so older devices get only the focus
                    // event.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        info.isHeading = heading
                    }
                }
            },
        )

        if (sendAccessibilityEvent) {
            sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
        }
    }
}

fun TextView.setTextAccessibilityHeading(
    speech: String = "",
    sendAccessibilityEvent: Boolean = true,
    heading: Boolean = true,
) {
    if (accessibilityManager().isEnabled) {
        // A non-empty speech replaces the visible text itself, not only what is spoken.
        if (speech.isNotEmpty()) {
            text = speech
        }

        setAccessibilityDelegate(
            object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        info.isHeading = heading
                    }
                }
            },
        )

        if (sendAccessibilityEvent) {
            sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
        }
    }
}

/**
 * Looks up the system AccessibilityManager through the view's context.
 */
private fun TextView.accessibilityManager() = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
private fun ViewGroup.accessibilityManager() = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

/**
 * 1 and 2 come from string resources; any other number is written as digits, so 5 gives "5".
 */
@Composable
private fun getPluralNumberValue(number: Int): String = when (number) {
    1 -> stringResource(R.string.plural_number_one)
    2 -> stringResource(R.string.plural_number_two)
    else -> number.toString()
}

/**
 * Needs at least two colon-separated integers, else it throws. For "02:05", minutes 2 yields the
 * plural_number_two string plus the minutes plural, then "5" plus the seconds plural; for "00:30"
 * the minutes part is skipped.
 */
@Composable
fun String.toAccessibilityTimerToReadString(): String {
    val timerValues = this.split(":")
    val minutes = timerValues[0].toInt()
    val seconds = timerValues[1].toInt()

    return buildString {
        if (minutes != 0) {
            append(getPluralNumberValue(minutes))
            append(" ")
            append(
                StringLoader.getQuantityString(
                    id = R.plurals.accessibility_minutes,
                    quantity = minutes,
                    replacements = arrayOf(
                        StringReplacement.of(StringReplacement.Placeholder.NUMBER).setValue(getPluralNumberValue(seconds)),
                    ),
                ),
            )
            append(" ")
        }
        append(getPluralNumberValue(seconds))
        append(" ")
        append(
            StringLoader.getQuantityString(
                id = R.plurals.accessibility_seconds,
                quantity = seconds,
                replacements = arrayOf(
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).setValue(getPluralNumberValue(seconds)),
                ),
            ),
        )
    }
}

/**
 * The regex "." matches each non-line-terminator character and "$0" re-inserts it, so "ab" becomes
 * a, U+200B, b, U+200B, allowing a line break after every character.
 */
fun String.insertZeroWidthSpaces() = replace(".".toRegex(), "$0\u200b")
/**
 * The VerbatimTtsAnnotation over the whole string makes text-to-speech read it verbatim.
 */
fun String.buildNonBreakingText(): AnnotatedString = buildAnnotatedString {
    withAnnotation(VerbatimTtsAnnotation(this@buildNonBreakingText)) {
        append(this@buildNonBreakingText)
    }
}

/**
 * chunked(1) yields single characters, so "123" becomes "1 2 3".
 */
fun String.joinCharsWithSpaces(): String = trimSpaces().chunked(1).joinToString(separator = " ")

/**
 * Replaces the whole contentDescription with one holding only the localized close-button string,
 * resolved through the fragment.
 */
inline fun BottomSheetConfig.withFragmentTitle(fragment: Fragment) =
    copy(
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = fragment.getString(R.string.bottom_sheet_close_description),
        ),
    )

/**
 * Same as above, but resolves the string through LocalizedStrings and converts it with toString.
 */
inline fun BottomSheetConfig.withStringLoaderTitle(stringLoader: LocalizedStrings) =
    copy(
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = stringLoader.getString(R.string.bottom_sheet_close_description).toString(),
        ),
    )
