package extensions

import accessibility.LocalTalkBackEnabled
import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the element focusable while TalkBack is on, so the screen reader can move onto it; with
 * TalkBack off the modifier is left as it is.
 */
fun Modifier.talkbackFocus(): Modifier = composed {
    if (LocalTalkBackEnabled.current) focusable() else this
}
