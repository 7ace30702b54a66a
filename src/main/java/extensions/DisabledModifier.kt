package extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics

/**
 * Marks the element as disabled for accessibility services.
 */
fun Modifier.disabled(): Modifier = semantics { disabled() }
