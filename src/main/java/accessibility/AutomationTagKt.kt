package accessibility

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Tags the element for UI automation: the given [resourceId] when there is one, otherwise the
 * tag in the "compose:id/" form that [tag] uses.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.automationTag(tag: String, resourceId: String? = null): Modifier = semantics {
    testTagsAsResourceId = true
    testTag = resourceId ?: "compose:id/$tag"
}

/** Exposes the element's test tags to UI automation as resource ids. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.automationSemantics(): Modifier = semantics { testTagsAsResourceId = true }
