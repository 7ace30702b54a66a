/*
 * Maps 0 to Start, 1 to Center, any other Int to End.
 */
package accessibility

import androidx.compose.ui.text.style.TextAlign

fun Int.toComposeStyle(): TextAlign =
    when (this) {
        0 -> TextAlign.Start
        1 -> TextAlign.Center
        else -> TextAlign.End
    }
