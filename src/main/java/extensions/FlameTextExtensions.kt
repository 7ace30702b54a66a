package extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString

/** A plain string as the styled text flame components take. */
fun String.toFlameText(): AnnotatedString = AnnotatedString(this)

/** A text read by accessibility services as one item. */
fun Modifier.textSemantics(): Modifier = semantics(mergeDescendants = true) {}
