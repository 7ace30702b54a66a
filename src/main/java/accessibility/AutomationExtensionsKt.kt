package accessibility

import androidx.annotation.IdRes
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

// Automation tag & resource name helpers.

@OptIn(ExperimentalComposeUiApi::class)
fun SemanticsPropertyReceiver.applySemantics(
    isTalkBackEnabled: Boolean,
    tag: String?,
    contentDescription: String? = null
) {
    // Set on every call so UI Automator sees test tags as resource ids, even when no tag is given.
    testTagsAsResourceId = true

    // A null tag leaves any existing testTag alone. A tag "pay" becomes "compose:id/pay".
    if (tag != null) {
        this@applySemantics.testTag = "compose:id/$tag"
    }

    if (contentDescription != null) {
        this@applySemantics.contentDescription = contentDescription
    }
}

/**
 * Clear semantics if talkback is enabled, then define automation tags & resource names.
 * Else add the automation tag and content description to the existing semantics
 *
 * @param contentDescription define this modifier's content description
 * @param onClick provided semantics specific to talkback
 *
 */
fun Modifier.clearSemanticsAndTag(
    tag: String? = null,
    contentDescription: String? = null,
    onClick: (SemanticsPropertyReceiver.() -> Unit)? = null
): Modifier = composed {
    // Read inside composed so each use site gets the current TalkBack state.
    val isTalkBackEnabled = LocalTalkBackEnabled.current
    if (isTalkBackEnabled) {
        // Descendants' semantics are dropped, so TalkBack announces this node only with the
        // description and the onClick properties.
        clearAndSetSemantics(
            properties = remember(tag, contentDescription, onClick) {
                {
                    applySemantics(isTalkBackEnabled, tag, contentDescription)

                    // Runs after applySemantics, so any property it sets overrides those set
                    // above.
                    onClick?.invoke(this)
                }
            }
        )
    } else {
        // Descendants stay separate nodes, so automation can still find them by their own tags.
        semantics(
            mergeDescendants = false,
            properties = remember(tag, contentDescription) {
                {
                    applySemantics(isTalkBackEnabled, tag, contentDescription)
                }
            }
        )
    }
}

/**
 * Return a [Modifier] that sets the testTag semantics property according to the given resId.
 *
 * @param contentDescription define this modifier's content description
 * @param mergeDescendants declare or not all descendants to be merged into a single semantics node
 *
 */
fun Modifier.tagWithResource(
    @IdRes resId: Int,
    contentDescription: String? = null,
    mergeDescendants: Boolean = false
): Modifier = composed {
    // Throws Resources.NotFoundException for an id with no resource entry. For R.id.pay_button the
    // tag becomes "compose:id/pay_button".
    tag(
        LocalContext.current.resources.getResourceEntryName(resId).toString(),
        contentDescription = contentDescription,
        mergeDescendants = mergeDescendants
    )
}

/**
 * Return a [Modifier] that sets the testTag semantics property according to the given resId.
 *
 * @param prefix possible prefix for resource entry name tag. (Useful when tagging components with the same resource entry name. (Key))
 * @param contentDescription define this modifier's content description
 *
 */
fun Modifier.tagWithResourceAndPrefix(
    @IdRes resId: Int?,
    prefix: String? = null,
    contentDescription: String? = null
): Modifier = composed {
    val isTalkBackEnabled = LocalTalkBackEnabled.current

    // Prefix "row1" with entry name "amount" gives "row1-amount". Without a prefix, only the entry
    // name is used.
    val tag = prefix?.let { "$prefix-" }.orEmpty()
        .plus(resId?.let { LocalContext.current.resources.getResourceEntryName(resId) })

    semantics(
        mergeDescendants = false,
        properties = remember(isTalkBackEnabled, tag, contentDescription) {
            {
                applySemantics(isTalkBackEnabled, tag, contentDescription)
            }
        }
    )
}

/**
 * Return a [Modifier] that sets the testTag semantics property according to the given tag,
 * and the content description when one is given.
 *
 * @param contentDescription define this modifier's content description
 * @param mergeDescendants declare or not all descendants to be merged into a single semantics node
 *
 */
fun Modifier.tag(
    tag: String? = null,
    contentDescription: String? = null,
    mergeDescendants: Boolean = false
): Modifier = composed {
    val isTalkBackEnabled = LocalTalkBackEnabled.current

    semantics(
        mergeDescendants = mergeDescendants,
        properties = remember(isTalkBackEnabled, tag, contentDescription) {
            {
                applySemantics(isTalkBackEnabled, tag, contentDescription)
            }
        }
    )
}
