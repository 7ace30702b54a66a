package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Makes the element one node for accessibility services: its content is read and focused
 * together.
 */
fun Modifier.accessible(): Modifier = semantics(mergeDescendants = true) {}
